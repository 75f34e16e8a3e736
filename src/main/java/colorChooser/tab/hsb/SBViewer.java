package colorChooser.tab.hsb;

import colorChooser.ColorAdjuster;
import colorChooser.ColorConstants;

import interfaces.Borders;
import interfaces.Colors;
import interfaces.Dimensions;

import java.awt.Color;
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
 * Enthält den horizontal und vertikal angeordneten Verlauf für den
 * Sättigungs-Helligkeits-Farbraum des HSB-{@link TabHSB Farbraum-Tab}.
 * 
 * @see Borders
 * @see ColorAdjuster
 * @see ColorConstants
 * @see Colors
 * @see Dimensions
 */
final class SBViewer extends JComponent implements Borders, ColorAdjuster, ColorConstants, Colors, ComponentSearch, DefaultMouseListener,
		DefaultMouseMotionListener, Dimensions, MouseWheelListener
{
	private static final long serialVersionUID = 909430543606877588L;
	
	//---Variablen---
	
	/** Wert des Hue- bzw. Farbtonreglers */
	private int hue;
	/** Wert des Sättigunsreglers */
	private int sat;
	/** Wert des Helligkeitsreglers */
	private int bri;
	
	//---Konstruktor---
	
	/**
	 * Setzt die Maße der Komponente und verwaltet deren Listeners.
	 */
	SBViewer()
	{
		setBorder(B_LINE_BLACK_1);
		setPreferredSize(D_204_182);
		addMouseListener(this);
		addMouseMotionListener(this);
		addMouseWheelListener(this);
	}
	
	//---Methoden---

	/**
	 * Stellt das Quadrat dar, welches den veränderlichen Verlauf der Sättigung und Helligkeit auf passende Horizontale darstellt.
	 * Auf dem Farbverlauf wird auch eine Markierung <b>+</b> für den aktuellen Wert des Reglers eingetragen.
	 */
	@Override
	protected final void paintComponent(final Graphics g)
	{
		final Graphics2D g2d = (Graphics2D) g;
		final float h = hue/360f; //Für Hue-Wertebereich 0 bis 1
		
		//Vertikale Verlaufe für die verschiedenen Farben zeichnen
		for(int i = 0; i < 101; i++) //Entspricht dabei dem Sättigungswert
		{
			final float l = i/100f;
			// Each column fades from full brightness at the top to black at the bottom, matching
			// the brightness mapping in calculateSatBri.
			final GradientPaint gradient = new GradientPaint(i+1, 1, new Color(Color.HSBtoRGB(h, l, 1)), i+1, 180, new Color(Color.HSBtoRGB(h, l, 0)));
			g2d.setPaint(gradient);
			g2d.fillRect(i*2+1, 1, 2, 180); //Gleicher Abstand von 1 wie Rahmen von Innenraum
		}
		
		//Marker:
		final int valHor		= (int) ((100-bri)*1.8f+1); //180 Pixel Höhe werden auf 100 abgebildet
		final int valHorTop		= valHor-1;
		final int valHorBottom	= valHor+1;
		// Saturation steps are 2 pixels wide, e.g. saturation 50 gives x = 101.
		final int valVer		= sat*2+1;
		final int valVerLeft	= valVer-1;
		final int valVerRight	= valVer+1;
		
		//weiße Hintergründe
		g.setColor(C_WHITE);
		g.drawLine(1, valHorTop, 202, valHorTop);
		g.drawLine(1, valHorBottom, 202, valHorBottom);
		g.drawLine(valVerLeft, 1, valVerLeft, 180);
		g.drawLine(valVerRight, 1, valVerRight, 180);
		
		g.setColor(C_BLACK);
		g.drawLine(1, valHor, 202, valHor); //horizontale Linie
		g.drawLine(valVer, 1, valVer, 180); //vertikale Linie
	}
	
	@Override
	public final void mousePressed(final MouseEvent e)
	{
		calculateSatBri(e.getPoint());
		colorAdjusted();
	}

	@Override
	public final void mouseDragged(final MouseEvent e)
	{
		calculateSatBri(e.getPoint());
		colorAdjusted();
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
	 * Der Farbton wird um 1 erhöht; bei 360 wird ein einfacher Piep abgespielt.
	 */
	private final void mouseWheelUp()
	{
		if(hue < 360)
		{
			hue++;
			colorAdjusted();
		}
		else
			Toolkit.getDefaultToolkit().beep();
	}
	
	/**
	 * Verarbeitet die nach unten geschobene Mausscrollwheel.
	 * Der Farbton wird um 1 verringert; bei 0 wird ein einfacher Piep abgespielt.
	 */
	private final void mouseWheelDown()
	{
		if(hue > 0)
		{
			hue--;
			colorAdjusted();
		}
		else
			Toolkit.getDefaultToolkit().beep();
	}
	
	/**
	 * Berechnet Sättigung und Helligkeit aus dem übergebenen Koordinatenpunkt und übernimmt diese.
	 * Die X-Koordiante wird halbiert, da der Verlauf 200 Pixel breit ist.
	 * Die Y-Koordiante muss auf 0-100 umgerechnet werden, da die Höhe des Verlaufs 180 Pixel beträgt.
	 * Beim Ergebnis der Berechnung der Helligkeit muss dieses noch von den bernötigten 100 Punkten abgezogen werden.
	 * 
	 * @param p Position, aus welcher Sättigung und Helligkeit berechnet werden sollen
	 */
	private final void calculateSatBri(final Point p)
	{
		final int hor = p.x;
		final int ver = p.y;
		// Each saturation step is two pixels wide, e.g. x=100 gives saturation 50; clamping covers
		// drags outside the component.
		sat = clamp100(hor/2);
		// Y grows downward while brightness grows upward, so the scaled value is subtracted from
		// 100, e.g. y=90 gives 50.
		bri = 100-clamp100((int) (ver/1.8f));
	}
	
	/**
	 * Stellt die Farben aufgrund der Änderung dieses Farbwertes neu ein.
	 */
	private final void colorAdjusted()
	{
		repaint();
		// The viewer passes itself as adjuster so the tab does not write the same values back into
		// it.
		getTab(this).adjustColorTo(hue, sat, bri, this, true);
	}
	
	@Override
	public final void adjustColorTo(final int h, final int s, final int b)
	{
		hue = h;
		sat = s;
		bri = b;
		repaint();
	}
}
