package fileHandling.zip;

import exceptions.MyException;

import fileHandling.ProgressDisplay;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Diese Klasse wird verwendet um Dateien in ein ZIP-Archiv zu bringen
 */
public class Zipper {
    
    final String output;
    final String[] files;
    
    /**
     * Erstellt ein neuen Packer
     * @param output Die Zieldatei des Archivs
     * @param filesToAdd Die hinzuzufügenden Dateien
     */
    public Zipper(String output, String... filesToAdd) {
        this.output = output;
        this.files = filesToAdd;
    }
    
    /**
     * Erstellt ein ZIP-Archiv
     * @param log Das Log UI in dem der Fortschritt angezeigt wird
     * @param progressToAdd Der Fortschritt welcher insgesamt hinzugefügt wird
     * @throws Exception Wenn ein Fehler erkannt wurde
    */
    public final void zipFolder(ProgressDisplay log, int progressToAdd) throws Exception {
        // The archive's directory is created before the stream is opened; a bare file name has no
        // parent.
        final Path path = Paths.get(this.output).getParent();
        // a bare file name has no parent directory to create
        if (path != null) {
            Files.createDirectories(path);
        }
        
        File f;
        final ArrayList<FileEntry> filesToZip = new ArrayList<>();
        for (int i = 0; i < this.files.length; i++) {
            f = new File(this.files[i]);
            // Each given path is its own base, so entry names keep that folder's name as their
            // first component.
            this.collectFiles(filesToZip, f, f);
        }
        
        int lastIntegerProgress = 0;
        float totalProgress = 0;
        // With no files collected, 1 is used as the divisor to avoid dividing by zero.
        float progressPerElement = progressToAdd / (float) (filesToZip.size() != 0 ? filesToZip.size() : 1);

        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(this.output))) {
            FileEntry fe;
            // Entries are written in reverse order of collection.
            for (int i = filesToZip.size()-1; i >= 0; i--) {
                fe = filesToZip.get(i);
                this.addFileToZip(fe.file, fe.base, zos);
                
                totalProgress += progressPerElement;
                ProgressDisplay.addProgress(log, (int) totalProgress - lastIntegerProgress);
                lastIntegerProgress = (int) totalProgress;
            }
        }catch(Exception ex){
            // Takes back the progress already reported before rethrowing.
            ProgressDisplay.addProgress(log, -lastIntegerProgress);
            throw ex;
        }
    }
    
    /**
     * Sucht alle Dateien in einem Verzeichnis
     * @param files Alle Dateien wohin die Ergebnisse gespeichert werden sollen
     * @param parent Das Verzeichnis welches geöffnet werden soll
     * @param base Die Base
     * @throws Exception Wenn die Datei nicht existiert
    */
    private final void collectFiles(ArrayList<FileEntry> files, File parent, File base) throws Exception {
        // Only a missing path is an error.
        if (!parent.exists()) throw new MyException("Die Datei existiert nicht.\n" + parent.getName());
        // A file given directly, not inside a directory, is added under its own name.
        if (parent.isFile()) {
            files.add(new FileEntry(base, parent));
            return;
        }
        final File[] content = parent.listFiles();
        if (content == null) return;
        for (int i = 0; i < content.length; i++) {
            if (content[i].isDirectory()) {
                this.collectFiles(files, content[i], base);
            }else{
                files.add(new FileEntry(base, content[i]));
            }
        }
    }
    
    /**
     * Fügt eine Datei zum ZIP-Archiv hinzu
     * @param file Die hinzuzufügende Datei
     * @param base Die Base
     * @param zos Der ZipOutputStream
     * @throws Exception Wenn ein Fehler auftritt
     */
    private final void addFileToZip(File file, File base, ZipOutputStream zos) throws Exception {
        // The entry name is relative to the base's parent. Base /a/docs and file /a/docs/x.txt
        // give "docs/x.txt".
        String zipEntryName = base.getAbsoluteFile().getParentFile().toURI().relativize(file.toURI()).getPath();
        zipEntryName = zipEntryName.replace("\\", "/"); // fix file path for windows

        ZipEntry zipEntry = new ZipEntry(zipEntryName);

        zos.putNextEntry(zipEntry);
        try (FileInputStream fis = new FileInputStream(file);) {
            final byte buffer[] = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) > 0) {
                zos.write(buffer, 0, length);
            }
        }
        zos.closeEntry();
    }
    
    /**
     * Pairs each file with the top-level path it was found under, which is needed to build its
     * entry name.
     */
    private final class FileEntry {
        
        private final File base;
        private final File file;

        private FileEntry(File base, File file) {
            this.base = base;
            this.file = file;
        }
    }
}
