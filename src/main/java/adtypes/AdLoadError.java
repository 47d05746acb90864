package adtypes;

/** Why an ad failed to load. */
public final class AdLoadError {
    public final int code;
    public final String message;
    public final String domain;

    public AdLoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** One line for reports, for example "com.example 3: No fill". */
    public String toDetails() {
        return domain + " " + code + ": " + message;
    }
}
