/*
 * Returns the File used as a cache, through getCacheFile.
 */
package common;

import java.io.File;

public interface ValueHandler {
    File getCacheFile();
}
