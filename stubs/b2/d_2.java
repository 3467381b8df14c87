// Stand-in for Play's task, under the name the project calls: a task that has already finished.
package b2;

public final class d_2 {
    private final boolean successful;
    private final Object result;

    public d_2(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    /** Adds a completion listener; the task is finished, so it is called at once. */
    public d_2 a(OnCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }

    /** Whether the task succeeded. */
    public boolean g() {
        return successful;
    }

    /** The task's result. */
    public Object e() {
        return result;
    }
}
