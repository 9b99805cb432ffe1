package app.playclient;

/**
 * Extends b1.a_2.f_2 with callback registration and an explicit connect step.
 */
public interface ServiceClient extends b1.a_2.f_2 {
    void registerCallback(r1.f_2 callback);

    void connect();
}
