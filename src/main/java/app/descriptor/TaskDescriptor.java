/*
 * Carries the settings for one task: its identity fields (name, path, version and position), its
 * type and MIME type, the enabled, cached and resumable flags, a label and a TaskListener. The
 * short constructor leaves cached and resumable false and label at its initial value. The long one
 * delegates to the short one and then sets those three. The class has only getters, so every value
 * is fixed once the object is built.
 */
package app.descriptor;

import app.listener.TaskListener;

public class TaskDescriptor {
    private String name, path;
    private int version, position;
    private Class type;
    private String mimeType, label = "";
    private boolean cached, resumable, enabled;
    private TaskListener listener;

    public TaskDescriptor(String name, String path, int version, int position, Class type, String mimeType, boolean enabled, TaskListener listener) {
        this.name = name;
        this.path = path;
        this.version = version;
        this.position = position;
        this.type = type;
        this.mimeType = mimeType;
        this.enabled = enabled;
        this.listener = listener;
    }

    public String getPath() {
        return path;
    }

    public int getVersion() {
        return version;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getLabel() {
        return label;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Equality covers only name, path, version and position. Type, MIME type, flags, label and
     * listener are ignored, so descriptors that differ only there compare equal. name and path
     * must be non-null on this side or the equals calls throw.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TaskDescriptor that = (TaskDescriptor) o;

        if (version != that.version) return false;
        if (position != that.position) return false;
        if (!name.equals(that.name)) return false;
        return path.equals(that.path);
    }

    public Class getType() {
        return type;
    }

    public TaskListener getListener() {
        return listener;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the multiply-by-31 scheme, so equal
        // descriptors always get equal hashes.
        int result = name.hashCode();
        result = 31 * result + path.hashCode();
        result = 31 * result + version;
        result = 31 * result + position;
        return result;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isResumable() {
        return resumable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public TaskDescriptor(String name, String path, int version, int position, Class type, String mimeType, boolean enabled, boolean cached, boolean resumable, TaskListener listener, String label) {
        this(name, path, version, position, type, mimeType, enabled, listener);
        this.cached = cached;
        this.resumable = resumable;
        this.label = label;
    }
}
