package fileHandling.text;

import exceptions.FileNotFoundException;

import fileHandling.ProgressDisplay;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import utility.FileUtils;
import utility.TextUtils;

/**
 * Diese Klasse ist ein Text-Reader. Das Lesen von Text, in das Node-Format (siehe Node Klasse) wurde zusätzlich integriert.
 */
public class ReaderTxt{
    
    private String path;
    
    private ProgressDisplay display;
    private int progressToAdd;
    private int lastIntegerProgress;
    private float totalProgress;
    private float progressPerElement;

    /**
     * Erstellt einen neuen Text-Reader ohne ein Log UI.
     */
    public ReaderTxt(String path) {
        this(path, null, 0);
    }

    /**
     * Erstellt einen neuen Text-Reader mit einem Log UI.
     */
    public ReaderTxt(String path, ProgressDisplay display, int progressToAdd) {
        this.path = path;
        this.display = display;
        this.progressToAdd = progressToAdd;
    }

    /**
     * Überprüft ob die Datei existiert
     * @throws Exception Wenn die Datei nicht existiert
     */
    private final void checkExistence() throws Exception, FileNotFoundException {
        if (!new File(this.path).exists()) throw new FileNotFoundException();
    }
    
    /**
     * Liest den Inhalt einer Datei
     * @return Den gelesenen Text als String-Array
     * @throws Exception Wenn einen Fehler erkannt wurde
     */
    private final String[] readFile() throws Exception {
        ArrayList<String> contents = new ArrayList<>();
        String in;
        try (BufferedReader reader = new BufferedReader(new FileReader(this.path, StandardCharsets.UTF_8))) {
            // Progress is spread over all lines of the file, including empty ones. With
            // progressToAdd 100 and 400 lines, each line adds 0.25.
            this.progressPerElement = this.progressToAdd / (float) FileUtils.countLines(this.path);
            while ((in = reader.readLine()) != null) {
                in = TextUtils.removeSpaces(in);
                
                this.totalProgress += this.progressPerElement;
                // Only the whole-number step since the last report is sent, so fractions carry
                // over. Four lines at 0.25 report 0, 0, 0 and then 1.
                ProgressDisplay.addProgress(this.display, (int) this.totalProgress - this.lastIntegerProgress);
                this.lastIntegerProgress = (int) this.totalProgress;
                
                if (in.isEmpty()) {
                    continue;
                }
                contents.add(TextUtils.removeSpaces(in));
            }

            // An empty file gives an empty array, which getFileContentsFromFile uses to skip
            // parsing.
            if (contents.isEmpty()) return new String[0];
            return contents.toArray(new String[contents.size()]);
        }catch(Exception ex){
            // Takes back everything reported so far, so a failed read leaves the display where it
            // started.
            ProgressDisplay.addProgress(this.display, -this.lastIntegerProgress);
            throw ex;
        }
    }

    /**
     * Wandelt den Inhalt einer Datei in das Node-Format (siehe Node Klasse) um.
     * @return Den Inhalt der Datei in einer ArrayList
     * @throws Exception Wenn einen Fehler erkannt wurde
     */
    public final ArrayList<Node> parseElements(String[] contents) throws Exception {
        final ArrayList<Node> nodes = new ArrayList<>(contents.length);
        Node node;
        String nodeName;
        for (int i = 0; i < contents.length; i++) {
            node = new Node();
            nodeName = this.extractNodeName(contents[i]);
            
            // A line that closes its own tag is a leaf, e.g. "<a>5</a>" gives name "a" and value
            // "5". Otherwise the line opens a block that readSubnode consumes.
            if (contents[i].endsWith(this.createEndTag(nodeName))) {
                node.name = nodeName;
                node.value = ReaderTxt.extractData(contents[i]);
            } else {
                node.name = nodeName;
                // readSubnode returns the index of the block's end tag, and the loop's i++ then
                // moves past it.
                i = this.readSubnode(contents, i, node);
            }
            
            nodes.add(node);
            // Parsing keeps adding to the same totals used while reading, and
            // getFileContentsFromFile tops up to progressToAdd at the end.
            this.totalProgress += this.progressPerElement;
            ProgressDisplay.addProgress(this.display, (int) this.totalProgress - this.lastIntegerProgress);
            this.lastIntegerProgress = (int) this.totalProgress;
        }
        return nodes;
    }
    
    /**
     * Liest einen Subknoten aus
     * @param contents Der Inhalt der Datei
     * @param currentIndex Das Element welches ausgelesen werden soll
     * @param currentNode Der aktuelle Knoten
     * @return Der Zähler welcher als letztes verwendet wurde
     * @throws Exception Wenn einen Fehler erkannt wurde
     */
    private final int readSubnode(String[] contents, int currentIndex, Node currentNode) throws Exception {
        Node node;
        String nodeName;
        final String endTag = this.createEndTag(currentNode.name);
        while (currentIndex < contents.length) {
            // The index moves forward before it is used, so the opening line itself is never read
            // again as a child.
            currentIndex++;
            // Only an exact match closes the block, so the end tag must stand alone on its line.
            if (contents[currentIndex].equals(endTag)) {
                break;
            }

            node = new Node();
            nodeName = this.extractNodeName(contents[currentIndex]);
            
            // Here a leaf is recognised by containing its end tag anywhere in the line, whereas
            // top level requires it at the end.
            if (contents[currentIndex].contains(this.createEndTag(nodeName))) {
                node.name = nodeName;
                node.value = ReaderTxt.extractData(contents[currentIndex]);
            } else {
                node.name = nodeName;
                currentIndex = this.readSubnode(contents, currentIndex, node);
            }
            
            currentNode.addNode(node);
            this.totalProgress += this.progressPerElement;
            ProgressDisplay.addProgress(this.display, (int) this.totalProgress - this.lastIntegerProgress);
            this.lastIntegerProgress = (int) this.totalProgress;
        }
        return currentIndex;
    }
    
    /**
     * Extrahiert den Namen des Knoten
     * @param in Der Inhalt des Knotens
     * @return Der gefundene Name
     */
    private final String extractNodeName(String in) throws Exception {
        // Expects the line to start with the opening bracket. The name is everything between index
        // 1 and the first ">", e.g. "<color>" gives "color".
        return TextUtils.removeSpaces(in.substring(1, in.indexOf(">")));
    }
    
    /**
     * Erstellt einen EndTag für einem gechebenen Namen
     * @param nodeName Der Name
     * @return Der erstellte Endtag
     */
    private final String createEndTag(String nodeName) {
        return new StringBuilder(2 + nodeName.length() + 1)
                .append("</")
                .append(nodeName)
                .append(">")
                .toString();
    }
    
    /**
     * Extrahiert die Daten des Knoten
     * @param in Der Inhalt des Knotens
     * @return Die gefundenen Daten
     */
    public static final String extractData(String in) {
        // The value is the text between the first ">" and the first "</" in the line.
        return TextUtils.removeSpaces(in.substring(in.indexOf(">") + 1, in.indexOf("</")));
    }

    /**
     * Liest die TXT-Datei aus dem Objekt aus und wandelt sie in das Node-Format (siehe Node Klasse) um.
     * @return Der Inhalt der Datei in einer ArrayList
     * @throws Exception Wenn einen Fehler erkannt wurde
     * @throws FileNotFoundException Wenn die Datei nicht existiert
    */
    public final ArrayList<Node> getFileContentsFromFile() throws Exception, FileNotFoundException {
        // Counters are reset so the same reader can be used again without reporting earlier
        // progress twice.
        this.lastIntegerProgress = 0;
        this.totalProgress = 0;
        this.checkExistence();
        final String[] contents = this.readFile();
        final ArrayList<Node> result = contents.length > 0 ? this.parseElements(contents) : new ArrayList<>(0);
        // Adds whatever is still missing, so exactly progressToAdd is reported in total on
        // success, even for an empty file.
        ProgressDisplay.addProgress(this.display, this.progressToAdd - this.lastIntegerProgress);
        return result;
    }
}
