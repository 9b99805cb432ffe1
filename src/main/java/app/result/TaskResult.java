/*
 * Holds one untyped value, fixed at construction, so callers must cast getData themselves.
 */
package app.result;

/**
 * What a finished task produced: for a download, the stored File.
 */
public class TaskResult {
    private final Object data;

    public TaskResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
