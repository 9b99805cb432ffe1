/*
 * Asserts that TaskDescriptor's equals and hashCode depend only on the first four constructor
 * arguments. b is built with the longer constructor and differs in class, MIME string, flags,
 * listener and label, yet equals a. Changing any one of the four leading values alone breaks
 * equality.
 */
package app.descriptor;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;

public class TaskDescriptorTest {
    @Test
    public void equalityUsesNamePathVersionPositionOnly() {
        TaskDescriptor a = new TaskDescriptor("n", "p", 1, 2, File.class, "application/pdf", true, null);
        TaskDescriptor b = new TaskDescriptor("n", "p", 1, 2, String.class, "text/plain", false, true, true,
                new app.listener.TaskListener() {
                    public void onSuccess(TaskDescriptor d, app.result.TaskResult r) {
                    }

                    public void onFailure(TaskDescriptor d, Throwable t) {
                    }
                }, "label");
        // Equal objects must share a hash code, so both are checked.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new TaskDescriptor("m", "p", 1, 2, File.class, "application/pdf", true, null));
        assertNotEquals(a, new TaskDescriptor("n", "q", 1, 2, File.class, "application/pdf", true, null));
        assertNotEquals(a, new TaskDescriptor("n", "p", 3, 2, File.class, "application/pdf", true, null));
        assertNotEquals(a, new TaskDescriptor("n", "p", 1, 3, File.class, "application/pdf", true, null));
    }
}
