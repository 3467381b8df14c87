// Stand-in for Play's task completion listener.
package b2;

public interface OnCompleteListener {
    void onComplete(d_2 task);
}
