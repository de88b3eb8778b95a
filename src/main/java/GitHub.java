/*
 * Fetches a text resource from the launcher repository's raw host and returns its lines. getText
 * builds its URL from RESOURCES. Both hosts come from system properties that are read only once,
 * when the class is first loaded. Any IOException, including a missing file, is rethrown
 * unchecked, so callers never receive an empty list for a failed read.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;
import java.util.stream.Collectors;

public class GitHub {

    // The hosts of the launcher repository; the properties point them elsewhere
    public static final String HOST = System.getProperty("github.host", "https://github.example");
    /**
     * The path below is appended to RAW_HOST as it stands, so a host property must not end with a
     * slash.
     */
    public static final String RAW_HOST = System.getProperty("github.raw.host", "https://raw.github.example");
    public static final String RESOURCES = RAW_HOST + "/sample-user/launcher/main/resources/";

    public static List<String> getText(String name){
        try{
            URL url = new URL(RESOURCES + name + ".txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
            List<String> list = br.lines().collect(Collectors.toList());
            br.close();
            return list;
        }catch(IOException e){
            throw new RuntimeException(e);
        }
    }
}
