package common;

/** Makes an ad wrapper. */
public interface AdFactorySource {
    AdWrapper createWrapper();
}
