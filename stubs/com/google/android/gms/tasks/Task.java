// Stand-in for Play services' task: a task that has already finished.
package com.google.android.gms.tasks;

public final class Task<TResult> {
    private final boolean successful;
    private final TResult result;

    public Task(boolean successful, TResult result) {
        this.successful = successful;
        this.result = result;
    }

    /** The task is finished, so the listener is called at once. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * Gives the result even when the task failed; Play services throws instead.
     */
    public TResult getResult() {
        return result;
    }
}
