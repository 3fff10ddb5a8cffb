/*
 * Opens the file at the given path as a BufferedReader when constructed and exposes it to
 * subclasses through the protected line field. If the file is not found, the error is logged at
 * SEVERE and line stays null.
 */
package cl.talvorix.arqueo.modelo.concurso;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReadContest {
    private File file;
    protected BufferedReader line;
    private FileReader aux;
    
    public ReadContest(String path) {
        try {
            file = new File(path);
            line = new BufferedReader(new FileReader(file));
        } catch (FileNotFoundException ex) {
            Logger.getLogger(ReadContest.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }
    
}
