package colorChooser;

/**
 * Teil einer Registerkarte des {@link ColorChooser}, der die Farbe anzeigt.<br>
 * Die Werte sind die des Farbmodells der Registerkarte (z.B. Rot, Grün, Blau bei RGB).
 */
public interface ColorAdjuster
{
	/**
	 * Stellt die Komponente auf die übergebenen Werte ein, ohne die Änderung weiterzureichen.
	 */
	void adjustColorTo(int val1, int val2, int val3);
}
