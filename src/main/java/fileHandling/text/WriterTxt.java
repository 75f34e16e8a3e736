package fileHandling.text;

import fileHandling.ProgressDisplay;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * Diese Klasse ist ein Text-Schreiber.
 */
public class WriterTxt{
    
    private String path;
    private String[] data;
    
    private ProgressDisplay display;
    private int progressToAdd;
    private int lastIntegerProgress;
    private float totalProgress;
    private float progressPerElement;

    /**
     * Erstellt einen neuen Text-Schreiber ohne ein Log UI.
     */
    public WriterTxt(String path) {
        this(path, null, 0);
    }
    
    /**
     * Erstellt einen neuen Text-Schreiber mit einem Log UI.
     */
    public WriterTxt(String path, ProgressDisplay display, int progressToAdd) {
        this.path = path;
        this.display = display;
        this.progressToAdd = progressToAdd;
    }

    /**
     * Schreibt den übergebenen Text in eine TXT-Datei
     * @param data Der Text
     * @param appending Wenn <code>true</code>, wird der Text angehangen, ansonsten wird die Datei überschrieben
     */
    public final void write(String[] data, boolean appending) throws Exception {
        this.data = data;
        this.writeFile(appending);
    }
    
    /**
     * Schreibt den übergebenen Text in eine TXT-Datei
     * @param data Der Text
     * @param appending Wenn <code>true</code>, wird der Text angehangen, ansonsten wird die Datei überschrieben
     */
    public final void write(ArrayList<String> data, boolean appending) throws Exception {
        final String[] passData = data.toArray(new String[data.size()]);
        this.write(passData, appending);
    }

    /**
     * Schreibt den in Objekt gespeicherten Text in eine TXT-Datei
     * @param append Wenn <code>true</code>, wird der Text angehangen, ansonsten wird die Datei überschrieben
     * @throws Exception Wenn ein Fehler erkannt wird
     */
    private final void writeFile(boolean append) throws Exception {
        this.lastIntegerProgress = 0;
        this.totalProgress = 0;
        // Empty data divides by 1 instead of 0. The whole amount is then reported at once below.
        this.progressPerElement = this.progressToAdd / (float) (this.data.length != 0 ? this.data.length : 1);
        
        Path path = Paths.get(this.path);
        // A root path has no parent, so the root itself is used. Otherwise the file's directory is
        // created first.
        path = path.getNameCount() == 0 ? path.getRoot() : path.getParent();
        // a bare file name has no parent directory to create
        if (path != null) {
            Files.createDirectories(path);
        }
        
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(this.path, StandardCharsets.UTF_8, append))) {
            if (this.data.length == 0) {
                // Even with no lines, opening the writer creates the file, or empties it when not
                // appending.
                writer.flush();
                ProgressDisplay.addProgress(this.display, this.progressToAdd - this.lastIntegerProgress);
                return;
            }

            for (int i = 0; i < this.data.length; i++) {
                writer.write(this.data[i]);
                writer.newLine();
                // Flushing after each line means lines already written stay in the file if a later
                // one fails.
                writer.flush();

                this.totalProgress += this.progressPerElement;
                ProgressDisplay.addProgress(this.display, (int) this.totalProgress - this.lastIntegerProgress);
                lastIntegerProgress = (int) totalProgress;
            }
            // Reports the remainder lost by truncating to whole numbers, so the total is exactly
            // progressToAdd.
            ProgressDisplay.addProgress(this.display, this.progressToAdd - this.lastIntegerProgress);
        }catch(Exception ex){
            // Takes back the progress already reported before passing the error on.
            ProgressDisplay.addProgress(this.display, -lastIntegerProgress);
            throw ex;
        }
    }
}
