/*
 * Static helpers that open a link in the desktop browser and save an HTTPS resource to a file,
 * creating any missing parent folders first.
 */
package unnamed;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class WebUtils {

    public static void openInBrowser(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (URISyntaxException | IOException exception) {
            exception.printStackTrace();
        }
    }

    public static void download(String url, File outputFile) throws Throwable {
        File parentFile = outputFile.getParentFile();

        if (parentFile != null && !parentFile.exists()) {
            outputFile.getParentFile().mkdirs();
        }

        try {
            // The cast succeeds only for https URLs; other schemes throw ClassCastException, which
            // the IOException handler does not catch.
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();

            try (InputStream inputStream = httpsURLConnection.getInputStream()) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                    byte[] buffer = new byte[8192];
                    int bytesRead;

                    // Copies in 8 KB chunks until read returns -1 at end of stream, and both
                    // streams close before disconnect runs.
                    while ((bytesRead = inputStream.read(buffer)) > -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                }
            }

            httpsURLConnection.disconnect();
        } catch (IOException exception) {
            // Any I/O failure is passed on to the caller; a partly
            // written file may remain.
            throw exception;
        }
    }

}
