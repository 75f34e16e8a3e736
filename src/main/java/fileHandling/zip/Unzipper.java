package fileHandling.zip;

import fileHandling.ProgressDisplay;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Diese Klasse wird verwendet um ZIP-Dateien zu entpacken
 */
public class Unzipper {

    final String zipFile;
    final String outputDir;

    /**
     * Erstellt ein neuen Unzipper
     * @param zipFile Die auszupackende Datei
     * @param outputDir Das Verzeichnis in das die Datei extrahiert werden soll
     */
    public Unzipper(String zipFile, String outputDir) {
        this.zipFile = zipFile;
        this.outputDir = outputDir;
    }

    /**
     * Entpackt ein ZIP-Datei
     * @param log Das Log UI in dem der Fortschritt angezeigt wird
     * @param progressToAdd Der Fortschritt welcher insgesamt hinzugefügt wird
     * @throws Exception Wenn ein Fehler auftritt
    */
    public final void unzipFolder(ProgressDisplay log, int progressToAdd) throws Exception {
        Files.createDirectories(Paths.get(this.outputDir));
        
        // get amount of elements in zip
        int entries = 0;
        // A first full pass only counts entries, so progress can be divided evenly during the
        // second pass.
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(this.zipFile));){
            ZipEntry entry = zis.getNextEntry();
            while (entry != null) {
                entries++;
                zis.closeEntry();
                entry = zis.getNextEntry();
            }
        }
        
        int lastIntegerProgress = 0;
        float totalProgress = 0;
        // With zero entries, 1 is used as the divisor to avoid dividing by zero.
        float progressPerElement = progressToAdd / (float) (entries != 0 ? entries : 1);

        final File destDir = new File(this.outputDir);
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(this.zipFile));) {
            ZipEntry zipEntry = zis.getNextEntry();
            while (zipEntry != null) {
                // Every entry path is checked against the target directory before anything is
                // written.
                final File newFile = Unzipper.newFile(destDir, zipEntry);
                if (zipEntry.isDirectory()) {
                    // A directory that already exists is accepted; only a failed creation is an
                    // error.
                    if (!newFile.isDirectory() && !newFile.mkdirs()) {
                        throw new IOException("Fehler beim erstellen eines Ordners.\n" + newFile.getAbsolutePath());
                    }
                } else {
                    final File parent = newFile.getParentFile();
                    // Parents are created for file entries too, because an archive need not list
                    // directory entries before the files inside them.
                    if (!parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("Fehler beim erstellen eines Ordners.\n" + parent.getAbsolutePath());
                    }

                    try (FileOutputStream fos = new FileOutputStream(newFile);) {
                        final byte[] buffer = new byte[1024];
                        int length;
                        // read returns -1 at the end of the current entry, which ends the copy for
                        // this file only.
                        while ((length = zis.read(buffer)) > 0) {
                            fos.write(buffer, 0, length);
                        }
                    }
                }
                zis.closeEntry();
                zipEntry = zis.getNextEntry();
                
                totalProgress += progressPerElement;
                ProgressDisplay.addProgress(log, (int) totalProgress - lastIntegerProgress);
                lastIntegerProgress = (int) totalProgress;
            }
            
            zis.closeEntry();
        }catch(Exception ex){
            // Takes back the progress already reported before rethrowing. Files that were already
            // extracted stay on disk.
            ProgressDisplay.addProgress(log, -lastIntegerProgress);
            throw ex;
        }
    }

    /**
     * Erstellt eine neue Datei
     * @param destinationDir Der Ordner, indem die Datei liegen soll
     * @param zipEntry Der Eintrag der Datei in der ZIP-Datei
     * @return Die File-Instanz zur erstellten Datei
     * @throws Exception Wenn die Datei das ZIP-Datei-Ziel verlässt
    */
    private static File newFile(File destinationDir, ZipEntry zipEntry) throws Exception {
        final File destFile = new File(destinationDir, zipEntry.getName());

        final String destDirPath = destinationDir.getCanonicalPath();
        final String destFilePath = destFile.getCanonicalPath();

        // The separator is appended so that a sibling such as "out2" next to "out" does not pass
        // the prefix test. An entry resolving to the target directory itself is also rejected.
        if (!destFilePath.startsWith(destDirPath + File.separator)) {
            throw new IOException("Zip-Eintrag ist nicht für das Zielverzeichnis vorgesehen: " + zipEntry.getName());
        }

        return destFile;
    }
}
