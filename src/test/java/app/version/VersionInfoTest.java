/*
 * Checks that the version is returned as the exact string "4.10", trailing zero kept.
 */
package app.version;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionInfoTest {
    @Test
    public void versionIsKeptAsText() {
        assertEquals("4.10", VersionInfo.getVersion());
    }
}
