package common;

/** A service and the stub that delivers to it. */
public class Service {
    public Object stub;
}
