/*
 * Reads the text file at the given path into a list with one entry per line, wrapping any
 * IOException in a RuntimeException.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Files {

    public static List<String> getText(String file){
        List<String> list = new ArrayList<>();
        try{
            BufferedReader br = new BufferedReader(new FileReader(new File(file)));
            // Each element is one line without its line terminator; an empty file yields an empty
            // list.
            for(String s : br.lines().collect(Collectors.toList())){
                list.add(s);
            }
            br.close();
            return list;
        }catch(IOException e){
            throw new RuntimeException(e);
        }
    }
}
