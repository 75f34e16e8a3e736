package fileHandling.text;

import exceptions.MyException;

import java.awt.Color;
import java.util.ArrayList;

import utility.CheckValues;

/**
 * Diese Klasse wird von TXT-Dateien verwendet um sie besser strukturieren zu können.
 * @see ReaderTxt
 * @see WriterTxt 
 */
public class Node {

    /**
     * Name and value are protected rather than set through setters, because ReaderTxt fills them
     * in directly after construction.
     */
    protected String name;
    protected String value;
    /**
     * The list is created once per node and never replaced, so references returned by getSubnodes
     * stay valid.
     */
    protected final ArrayList<Node> nodes;

    /**
     * Erstellt ein Objekt vom Typ "Knoten"
     */
    public Node() {
        this("", "");
    }
    
    /**
     * Erstellt ein Objekt vom Typ "Knoten" und setzt den Namen und den Wert
     */
    public Node(String name, String data) {
        this.name = name;
        this.value = data;
        this.nodes = new ArrayList<>();
    }

    /**
     * Fügt einen Subknoten hinzu
     */
    public final void addNode(Node node) {
        this.nodes.add(node);
    }

    /**
     * Gibt den Namen des Knoten zurück
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Gibt den Wert/Daten des Knoten zurück
     */
    public final String getValue() {
        return this.value;
    }

    /**
     * Gibt alle Subknoten des Knoten zurück
     */
    public final ArrayList<Node> getSubnodes() {
        // Returns the live list, not a copy; changes made by the caller change this node.
        return this.nodes;
    }
    
    /**
     * Wandelt den Wert des Knoten in eine Farbe um
     * @return Die Farbe des Knoten
     * @throws MyException Wenn die Farbe nicht richtig formatiert wurde
     */
    public final Color decodeColor() throws MyException{ 
        // The name is passed along with the value so the color check can report which node held
        // the bad value.
        return CheckValues.checkColor(this.name, this.value);
    }

    /**
     * Gibt den Knoten im folgenden Format zurück: Node - Name: [NAME] | Data: [DATA]
     */
    @Override
    public final String toString() {
        return "Node - Name: " + this.name + " | Data: " + this.value;
    }
}
