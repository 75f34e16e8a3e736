package colorChooser.tab.hsb;

import colorChooser.ColorAdjuster;
import colorChooser.ColorConstants;

import interfaces.Borders;
import interfaces.Colors;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JComponent;

import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultMouseMotionListener;

/**
 * Enthält die Anzeigequadrat der aktuell eingestellten Farbe in diesem HSB-{@link TabHSB Farbmodell-Tab}
 * und den Verlauf eines bestimmten Farbkomponenten relativ zu den anderen.
 * 
 * @see DefaultMouseListener
 * @see DefaultMouseMotionListener
 * @see MouseWheelListener
 */
final class ColorViewer extends JComponent implements Borders, ColorAdjuster, ColorConstants, Colors, ComponentSearch, DefaultMouseListener,
		DefaultMouseMotionListener, MouseWheelListener
{
	private static final long serialVersionUID = -8744912759365680580L;
	
	//---Konstanten---
	
	/** Höhe des Colorviewers in Pixel								{@value} */
	private static final int HEIGHT = 20;
	
	//---Variablen---
	
	/** Farbkomponente (0 Farbton, 1 Sättigung, 2 Helligkeit), welche als Konstant dargestellt werden soll */
	private final int fixedType;
	/** Wert des Konstanten Reglers */
	private int fixedVal;
	/** Wert des ersten variablen Reglers */
	private int val1;
	/** Wert des zweiten variablen Reglers */
	private int val2;
	
	//---Konstruktor---
	
	/**
	 * Setzt alle Regelobjekte und deren Listeners.
	 * @param type			Bezeichnet den Farbton, welcher als Konstant dargestellt werden soll
	 */
	ColorViewer(final int type)
	{
		//Objekte initialisieren
		fixedType = type;
		//GUI
		setBorder(B_LINE_BLACK_1);
		setPreferredSize(new Dimension(258, HEIGHT));
		//Listener
		addMouseListener(this);
		addMouseMotionListener(this);
		addMouseWheelListener(this);
	}
	
	//---Methoden---

	/**
	 * Stellt das Quadrat des Colorviewers dar, welches den veränderlichen Verlauf aller Farbkomponenten auf einer Horizontalen darstellt.
	 * Das Quadrat erscheint kleiner, da das erstellte Quadrat von beiden Seiten des Rands um einen Pixel eingerückt wird.<br>
	 * Auf dem Farbverlauf wird weiterhin der Verlaufsregler und der Farbwert zu einem Zeitpunkt eingezeichnet.
	 * Dieser ist dabei links und rechts mit einem weißen Strich versehen, welcher sicherstellt, dass der Verlauf dort noch zu erkennen ist.
	 */
	@Override
	protected final void paintComponent(final Graphics g)
	{
		final Graphics2D g2d = (Graphics2D) g;
		// One pixel is kept free on each side for the one-pixel border, e.g. a width of 258 leaves
		// 256 gradient columns.
		final int width = getWidth()-2; //Vom Balken wird ein Pixel abgezogen, damit ein automatische Rand entsteht
		
		switch(fixedType)
		{
			case 0: //Farbton
			{
				// Dividing by width-1 makes the last column reach hue 1.0, so the strip covers the
				// full hue range, e.g. 256 columns give steps of 1/255.
				final float max = width-1; //Um Verlauf komplett zu erzeugen
				int x = 1; //Startpunkt-Pixel
				for(int i = 0; i < width; i++)
				{
					g2d.setColor(new Color(Color.HSBtoRGB(i/max, 1f, 1f))); //Aktuelle Farbe erzeugen
					g2d.drawLine(x, 1, x, HEIGHT-2); //Vertikaler Balken in Farbe
					x++; //Pixel erhöhren
				}
			}break;
				
			case 1: //Sättigung
			{
				//Verlaufsfarben
				final Color start = new Color(Color.HSBtoRGB(val1/360f, 0f, val2/100f));	//Startfarben dieses Verlaufs
				final Color end = new Color(Color.HSBtoRGB(val1/360f, 1f, val2/100f));		//Endfarben dieses Verlaufs
				// The gradient runs from corner to corner, so it also shifts slightly along the
				// 18-pixel height, not only horizontally.
				final GradientPaint gp = new GradientPaint(0, 0, start, getWidth()-2, HEIGHT-2, end);
				
				g2d.setPaint(gp);
				g2d.fillRect(1, 1, getWidth()-2, HEIGHT-2); //Gefülltes Quadrat um ein Pixel eingerückt
			}break;
				
			case 2: //Helligkeit
			{
				//Verlaufsfarben
				final Color start = new Color(Color.HSBtoRGB(val1/360f, val2/100f, 0f));	//Startfarben dieses Verlaufs
				final Color end = new Color(Color.HSBtoRGB(val1/360f, val2/100f, 1f));		//Endfarben dieses Verlaufs
				final GradientPaint gp = new GradientPaint(0, 0, start, getWidth()-2, HEIGHT-2, end);
				
				g2d.setPaint(gp);
				g2d.fillRect(1, 1, getWidth()-2, HEIGHT-2); //Gefülltes Quadrat um ein Pixel eingerückt
			}break;
		}

		//Marker
		final int ratio = (int) ((fixedVal/(fixedType == 0 ? 360f : 100f)) * width);
		// Clamped to 1..width so the marker and its white side lines stay within the bordered area
		// even at 0 or the maximum.
		final int valVer = Math.max(1, Math.min(ratio, width));
		final int valVerLeft	= valVer-1;
		final int valVerRight	= valVer+1;
		//Hintergrund des Markers
		g2d.setColor(C_WHITE);
		g2d.drawLine(valVerLeft, 1, valVerLeft, HEIGHT-1);
		g2d.drawLine(valVerRight, 1, valVerRight, HEIGHT-1);
		//Linie des Markers
		g2d.setColor(C_BLACK);
		g2d.drawLine(valVer, 1, valVer, HEIGHT-1);
	}
	
	@Override
	public final void mousePressed(final MouseEvent e)
	{
		calculateMouseValue(e.getPoint());
	}
	
	@Override
	public final void mouseDragged(final MouseEvent e)
	{
		calculateMouseValue(e.getPoint());
	}
	
	@Override
	public final void mouseWheelMoved(final MouseWheelEvent e)
	{
		if(e.getWheelRotation() == 0) return;
		if(e.getWheelRotation() < 0)
			mouseWheelUp();
		else
			mouseWheelDown();
	}
	
	/**
	 * Verarbeitet die nach oben geschobene Mausscrollwheel.
	 * Der Wert wird um 1 erhöht; ist das Maximum (360 beim Farbton, sonst 100) erreicht,
	 * wird ein einfacher Piep abgespielt.
	 */
	private final void mouseWheelUp()
	{
		switch(fixedType)
		{
			case 0:
				// Hue tops out at 360 here, the other components at 100; a scroll beyond the limit
				// only beeps and changes nothing.
				if(fixedVal < 360)
				{
					fixedVal++;
					colorAdjusted();
				}
				else
					Toolkit.getDefaultToolkit().beep();
				break;
						
			default:
				if(fixedVal < 100)
				{
					fixedVal++;
					colorAdjusted();
				}
				else
					Toolkit.getDefaultToolkit().beep();
		}
	}
	
	/**
	 * Verarbeitet die nach unten geschobene Mausscrollwheel.
	 * Der Wert wird um 1 verringert; bei 0 wird ein einfacher Piep abgespielt.
	 */
	private final void mouseWheelDown()
	{
		if(fixedVal > 0)
		{
			fixedVal--;
			colorAdjusted();
		}
		else
			Toolkit.getDefaultToolkit().beep();
	}
	
	/**
	 * Bestimmt aus den übergebenen Koordinaten, welche man mit der Maus auf dem Verlauf angeklickt hat, den Wert der Farbkomponente.
	 */
	private final void calculateMouseValue(final Point p)
	{
		//X-Koordiante auf 0-360/100 umrechnen
		if(fixedType == 0)
			fixedVal = clamp360((int) ((float) p.x / getWidth() * 360));
		else
			fixedVal = clamp100((int) ((float) p.x / getWidth() * 100));
		colorAdjusted();
	}
	
	/**
	 * Stellt die Farben aufgrund der Änderung eines Farbwertes neu ein.
	 */
	private final void colorAdjusted()
	{
		// Repaints before passing the change on, since the tab's call back skips this viewer as
		// the adjuster.
		repaint();
		switch(fixedType)
		{
			// Restores H, S, B order from the fixed and the two free values; the cases must match
			// the mapping in adjustColorTo.
			case 0:	getTab(this).adjustColorTo(fixedVal, val1, val2, this, true); break;
			case 1:	getTab(this).adjustColorTo(val1, fixedVal, val2, this, true); break;
			case 2:	getTab(this).adjustColorTo(val1, val2, fixedVal, this, true); break;
		}
	}
	
	@Override
	public final void adjustColorTo(final int h, final int s, final int b)
	{
		//Aktualisierte Farbkomponenten übernehmen
		switch(fixedType)
		{
			// The inverse of colorAdjusted: the component selected by fixedType becomes the fixed
			// value, the other two keep H-before-S-before-B order.
			case 0:	fixedVal = h; val1 = s; val2 = b; break;
			case 1:	fixedVal = s; val1 = h; val2 = b; break;
			case 2:	fixedVal = b; val1 = h; val2 = s; break;
		}
		repaint();
	}
}
