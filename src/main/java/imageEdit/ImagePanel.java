package imageEdit;

import dialogs.popup.message.MessagePopup;
import dialogs.text.message.MessageText;

import elements.container.MyScrollPane;

import exceptions.FileNotFoundException;
import exceptions.UncheckedException;

import interfaces.Colors;
import interfaces.Dimensions;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import listener.defaults.DefaultComponentListener;
import listener.defaults.DefaultDropTargetListener;
import listener.defaults.DefaultLayoutManager;
import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultMouseMotionListener;

import other.UndoCache;

import utility.ColorUtils;
import utility.ImageUtils;
import utility.TextUtils;

/**
 * Bildbereich des Bildeditors
 */
class ImagePanel extends JComponent implements Colors, ComponentSearch, DefaultComponentListener, DefaultDropTargetListener, MouseWheelListener {

	private static final long serialVersionUID = -6249956972482550541L;

	/**
	 * The zoom step runs from -10 to 10; 0 and -1 both mean factor 1, so the wheel skips them when
	 * stepping between enlarging and shrinking.
	 */
	private static final int ZOOM_MAX = 10; // muss > 0 sein
	private static final int ZOOM_MIN = -ZOOM_MAX; // muss < 0 sein
	private static final long MAX_DIMENSION = 10_000; // in Pixeln
	private static final int CUT_SIZE = 30; // Größe der Eckquadrate: 30 x 30
	private static final int CUT_SHAPE = 0; // Index des Schnittrechtecks
	private static final int TOP_LEFT = 1; // linkes oberes Quadrat
	private static final int TOP_RIGHT = 2; // rechtes oberes Quadrat
	private static final int BOTTOM_LEFT = 3; // linkes unteres Quadrat
	private static final int BOTTOM_RIGHT = 4; // rechtes unteres Quadrat
	private static final int HANDLE_TOP = 5; // schmaler Balken am oberes Rand des Schnitts
	private static final int HANDLE_BOTTOM = 6; // schmaler Balken am unteren Rand des Schnitts
	private static final int HANDLE_LEFT = 7; // schmaler Balken am linken Rand des Schnitts
	private static final int HANDLE_RIGHT = 8; // schmaler Balken am rechten Rand des Schnitts
	private static final int HIGHLIGHT1 = 9; // äußerer Highlight-Rand
	private static final int HIGHLIGHT2 = 10; // innerer Highlight-Rand innerhalb HIGHLIGHT1

	/**
	 * Das aktuelle Bild (Original)
	 */
	BufferedImage originalImage  = null;

	/**
	 * Das aktuelle Bild (nach Änderungen)
	 */
	BufferedImage adjustedImage  = null;
	
	/**
	 * Das Bild wie es im Bildbereich erscheint
	 */
	BufferedImage displayedImage  = null;

	private int zoom = 0;
	boolean isCutting = false;
	boolean isHighlight = false;
	boolean isBackgroundDark = false;

	/**
	 * Shapes sind die Formen, die während des Zuschneidens angezeigt werden
	 */
	Rectangle[] shapes = new Rectangle[HIGHLIGHT2+1];

	/** Handler für das Zuschneiden des Bildes */
	CutHandler cutHandler = new CutHandler();

	/**
	 * Cache für den Undo/Redo-Vorgang
	 */
	UndoCache<String, ImageStore> cache = new UndoCache<>(10);

	private final class Layout implements DefaultLayoutManager, Dimensions {

		@Override public final void layoutContainer(Container parent) {
			// kein Layout
		}

		@Override public final Dimension preferredLayoutSize(Container parent) {
			return displayedImage == null ? D_0_0 : new Dimension(displayedImage.getWidth(), displayedImage.getHeight());
		}

	}

	private final class ImageStore {

		private BufferedImage adjustedImage;
		private int zoom;

		private ImageStore() {
			// The snapshot clones the image, so later edits of adjustedImage do not change entries
			// already stored in the undo cache.
			adjustedImage = ImageUtils.cloneImage(ImagePanel.this.adjustedImage);
			zoom = ImagePanel.this.zoom;
		}

	}

	/**
	 * Erzeugt einen neuen Bildbereich
	 */
	ImagePanel() {
		// Every shape starts as a CUT_SIZE square; the handle code later changes only the fields
		// it needs.
		for (var i=0; i<shapes.length; i++) shapes[i] = new Rectangle(CUT_SIZE, CUT_SIZE, CUT_SIZE, CUT_SIZE);
		setBackground(C_WHITE);
		setLayout(new Layout());
		addComponentListener(this);
		addMouseWheelListener(this);
		setDropTarget(new DropTarget(this, DnDConstants.ACTION_COPY, this));
	}

	@Override protected final void paintComponent(Graphics g) {
		var g2d=(Graphics2D)g;
		var width=getWidth();
		var height=getHeight();

		/* Bildhintergrund / Hintergrundfarbe */
		g2d.setColor(getBackground());
		g2d.fillRect(0, 0, width, height);

		/* Bild */
		if (displayedImage != null) {
			g2d.drawImage(displayedImage, (width-displayedImage.getWidth())/2, (height-displayedImage.getHeight())/2, null);
		}

		/* Schnittformen */
		if (!isCutting) return;
		g2d.setColor(isBackgroundDark ? C_WHITE : C_BLACK);
		// Only indices up to HANDLE_RIGHT are drawn here; the two highlight frames are drawn
		// separately and in contrasting colours.
		for (var i=0; i<=HANDLE_RIGHT; i++) g2d.drawRect(shapes[i].x, shapes[i].y, shapes[i].width, shapes[i].height);
		if (isHighlight) {
			g2d.setColor(isBackgroundDark ? C_BLACK : C_WHITE);
			g2d.drawRect(shapes[HIGHLIGHT1].x, shapes[HIGHLIGHT1].y, shapes[HIGHLIGHT1].width, shapes[HIGHLIGHT1].height);
			g2d.setColor(isBackgroundDark ? C_WHITE : C_BLACK);
			g2d.drawRect(shapes[HIGHLIGHT2].x, shapes[HIGHLIGHT2].y, shapes[HIGHLIGHT2].width, shapes[HIGHLIGHT2].height);
		}
	}

	@Override public final void setBackground(Color background) {
		// The flag is refreshed on every background change so the cutting frames stay visible
		// against the new colour.
		isBackgroundDark = ColorUtils.isDark(background);
		super.setBackground(background);
	}

	/**
	 * Lädt ein neues Bild
	 *
	 * @param image	Bild
	 */
	final void setOriginalImage(Image image) {
		originalImage = ImageUtils.imageToBufferedImage(image);
		adjustedImage = ImageUtils.imageToBufferedImage(image);
		displayedImage = ImageUtils.imageToBufferedImage(image);
		zoom = 0;
		cache.clear();
		// The cache always starts with the freshly loaded state, so undo can step back to the
		// unedited image.
		cache.add(getImageEditor(this).displayLabel.getText(), new ImageStore());
		revalidate();
		repaint();
	}

	/**
	 * entfernt das aktuelle Bild
	 */
	final void clearImages() {
		originalImage = null;
		adjustedImage = null;
		displayedImage = null;
		zoom = 0;
		cache.clear();
		revalidate();
		repaint();
	}

	/**
	 * Dreht das Bild um 90° im Uhrzeigersinn
	 */
	final void rotateClockwise() {
		adjustedImage = rotateImage(adjustedImage, 90);
		// The displayed image is rotated directly, not rescaled from adjustedImage, which keeps
		// the current zoom without rescaling.
		displayedImage = rotateImage(displayedImage, 90);
		cache.add(getImageEditor(this).displayLabel.getText(), new ImageStore());
		revalidate();
		repaint();
	}

	/**
	 * Dreht das Bild um 90° gegen den Uhrzeigersinn
	 */
	final void rotateCounterclockwise() {
		adjustedImage = rotateImage(adjustedImage, -90);
		displayedImage = rotateImage(displayedImage, -90);
		cache.add(getImageEditor(this).displayLabel.getText(), new ImageStore());
		revalidate();
		repaint();
	}

	/**
	 * Spiegelt das Bild horizontal
	 */
	final void mirrorHorizontally() {
		adjustedImage = mirrorImage(adjustedImage, true);
		displayedImage = mirrorImage(displayedImage, true);
		cache.add(getImageEditor(this).displayLabel.getText(), new ImageStore());
		revalidate();
		repaint();
	}

	/**
	 * Spiegelt das Bild vertikal
	 */
	final void mirrorVertically() {
		adjustedImage = mirrorImage(adjustedImage, false);
		displayedImage = mirrorImage(displayedImage, false);
		cache.add(getImageEditor(this).displayLabel.getText(), new ImageStore());
		revalidate();
		repaint();
	}

	/**
	 * Startet den Vorgang des Zuschneidens
	 */
	final void startCut() {
		isCutting = true;
		addMouseListener(cutHandler);
		addMouseMotionListener(cutHandler);
		var widthHalf = getParent().getWidth() / 2;
		var heightHalf = getParent().getHeight() / 2;
		shapes[CUT_SHAPE].x = widthHalf / 2;
		shapes[CUT_SHAPE].width = widthHalf;
		shapes[CUT_SHAPE].y = heightHalf / 2;
		shapes[CUT_SHAPE].height = heightHalf;
		// The start rectangle covers the middle half of the visible viewport and is then converted
		// into this panel's coordinates, since the panel may be scrolled.
		shapes[CUT_SHAPE] = SwingUtilities.convertRectangle(getParent(), shapes[CUT_SHAPE], this);
		adjustHandleRects();
		repaint();
	}

	/**
	 * Bricht den Vorgang des Zuschneidens ab
	 */
	final void abortCut() {
		if (!isCutting) return;
		isCutting = false;
		removeMouseListener(cutHandler);
		removeMouseMotionListener(cutHandler);
		repaint();
	}

	/**
	 * Bestätigt den Vorgang des Zuschneidens
	 */
	final void acceptCut() {
		isCutting = false;
		removeMouseListener(cutHandler);
		removeMouseMotionListener(cutHandler);

		/* Schnittbereich ermitteln */
		var imageWidth = displayedImage.getWidth();
		var imageHeight = displayedImage.getHeight();
		// The image is drawn centred in paintComponent, so its offset must be subtracted to get
		// coordinates relative to the image.
		var imageX = (getWidth()-imageWidth)/2;
		var imageY = (getHeight()-imageHeight)/2;
		var cutX = shapes[CUT_SHAPE].x-imageX;
		var cutY = shapes[CUT_SHAPE].y-imageY;
		var cutWidth = shapes[CUT_SHAPE].width;
		var cutHeight = shapes[CUT_SHAPE].height;

		/* korrekte Skalierung (Zoom) */
		var zoomFactor = 1f / zoomToFactor();
		if (zoomFactor != 1) {
			/* Maße auf die ungezoomte Bildgröße umrechnen */
			cutWidth=(int)(cutWidth*zoomFactor);
			cutHeight=(int)(cutHeight*zoomFactor);
			cutX=(int)(cutX*zoomFactor);
			cutY=(int)(cutY*zoomFactor);
		}
		/* Schnittbereich auf die Bildgrenzen beschränken */
		cutWidth+=Math.min(cutX,0);
		cutHeight+=Math.min(cutY,0);
		cutX=Math.max(cutX,0);
		cutY=Math.max(cutY,0);
		cutWidth=Math.min(cutWidth, adjustedImage.getWidth()-cutX);
		cutHeight=Math.min(cutHeight, adjustedImage.getHeight()-cutY);
		if (cutWidth < 1 || cutHeight < 1) {
			/* Schnittbereich liegt außerhalb des Bildes */
			java.awt.Toolkit.getDefaultToolkit().beep();
			repaint();
			return;
		}

		/* Schnitt durchführen */
		var cutImage = new BufferedImage(cutWidth, cutHeight, BufferedImage.TYPE_INT_ARGB);
		var g2d = cutImage.createGraphics();
		g2d.drawImage(adjustedImage.getSubimage(cutX, cutY, cutWidth, cutHeight), 0, 0, null);
		g2d.dispose();

		/* anzeigen */
		adjustedImage = cutImage;
		applyZoom();
		cache.add(getImageEditor(this).displayLabel.getText(), new ImageStore());
		repaint();
		revalidate();
	}

	private final class CutHandler implements DefaultMouseListener, DefaultMouseMotionListener {

		/** Auswahlrechteck, das zuletzt hervorgehoben wurde */
		private int last = -1;

		/** Startpunkt für das Klicken/Ziehen */
		private Point pressStart = null;

		@Override public final void mouseMoved(MouseEvent event) {
			Point p=event. getPoint();

			/* aktuelles Rechteck noch unter dem Mauszeiger? */
			if (last != -1 && shapes[last].contains(p)) return;

			/* Rechteck unter dem Mauszeiger suchen */
			for (var i=TOP_LEFT; i<=HANDLE_RIGHT; i++) {
				if (shapes[i].contains(p)) {
					/* neues Rechteck hervorheben */
					if (i==last) return;
					shapes[HIGHLIGHT1].x=shapes[i].x+1;
					shapes[HIGHLIGHT1].width=shapes[i].width-2;
					shapes[HIGHLIGHT1].y=shapes[i].y+1;
					shapes[HIGHLIGHT1].height=shapes[i].height-2;
					shapes[HIGHLIGHT2].x=shapes[i].x+2;
					shapes[HIGHLIGHT2].width=shapes[i].width-4;
					shapes[HIGHLIGHT2].y=shapes[i].y+2;
					shapes[HIGHLIGHT2].height=shapes[i].height-4;
					isHighlight=true;
					last=i;
					ImagePanel.this.setCursor(cursorForShape(i));
					ImagePanel.this.repaint();
					return;
				}
			}

			/* kein Rechteck gefunden -> Hervorhebung entfernen */
			if (isHighlight) {
				last = -1;
				isHighlight = false;
				ImagePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				ImagePanel.this.repaint();
			}
		}

		@Override public final void mouseDragged(MouseEvent event) {
			/* muss die linke Maustaste sein - als einzige Taste gedrückt */
			if (event.getButton() != MouseEvent.NOBUTTON || event.getModifiersEx() != MouseEvent.BUTTON1_DOWN_MASK || pressStart == null) {
				pressStart = null;
				return;
			}

			/* ist ein Rechteck hervorgehoben? */
			if (!isHighlight) return;

			Point p = event.getPoint();
			boolean xAdjusted = false;
			boolean yAdjusted = false;
			switch (last) {
			case TOP_LEFT: /* oberer linker Eckpunkt */
				xAdjusted=adjustCutRectX(shapes[CUT_SHAPE],p.x-pressStart.x,true);
				yAdjusted=adjustCutRectY(shapes[CUT_SHAPE],p.y-pressStart.y,true);
				break;
			case TOP_RIGHT: /* oberer rechter Eckpunkt */
				xAdjusted=adjustCutRectX(shapes[CUT_SHAPE],p.x-pressStart.x,false);
				yAdjusted=adjustCutRectY(shapes[CUT_SHAPE],p.y-pressStart.y,true);
				break;
			case BOTTOM_LEFT: /* unterer linker Eckpunkt */
				xAdjusted=adjustCutRectX(shapes[CUT_SHAPE],p.x-pressStart.x,true);
				yAdjusted=adjustCutRectY(shapes[CUT_SHAPE],p.y-pressStart.y,false);
				break;
			case BOTTOM_RIGHT: /* unterer rechter Eckpunkt */
				xAdjusted=adjustCutRectX(shapes[CUT_SHAPE],p.x-pressStart.x,false);
				yAdjusted=adjustCutRectY(shapes[CUT_SHAPE],p.y-pressStart.y,false);
				break;

			case HANDLE_TOP: /* schmaler Balken am oberes Rand des Schnitts */
				yAdjusted=adjustCutRectY(shapes[CUT_SHAPE],p.y-pressStart.y,true);
				break;
			case HANDLE_BOTTOM: /* schmaler Balken am unteren Rand des Schnitts */
				yAdjusted=adjustCutRectY(shapes[CUT_SHAPE],p.y-pressStart.y,false);
				break;
			case HANDLE_LEFT: /* schmaler Balken am linken Rand des Schnitts */
				xAdjusted=adjustCutRectX(shapes[CUT_SHAPE],p.x-pressStart.x,true);
				break;
			case HANDLE_RIGHT: /* schmaler Balken am rechten Rand des Schnitts */
				xAdjusted=adjustCutRectX(shapes[CUT_SHAPE],p.x-pressStart.x,false);
				break;
			}

			/* anpassen */
			if (xAdjusted) pressStart.x = p.x;
			if (yAdjusted) pressStart.y = p.y;
			if (xAdjusted || yAdjusted) {
				/* einzelne Rechtecke anpassen */
				adjustHandleRects();

				/* Highlight mitführen, sonst passt es nicht mehr zum verschobenen Rechteck */
				adjustHighlightRects(shapes[HIGHLIGHT1], shapes[HIGHLIGHT2], shapes[last]);
				ImagePanel.this.repaint();
			}
		}

		@Override public final void mousePressed(MouseEvent event) {
			/* muss die linke Maustaste sein - als einzige Taste gedrückt */
			if (event.getButton() != MouseEvent.BUTTON1 || event.getModifiersEx() != MouseEvent.BUTTON1_DOWN_MASK) return;

			pressStart=event.getPoint();
		}

		@Override public final void mouseReleased(MouseEvent event) {
			pressStart = null;
		}

		/**
		 * Größe horizontal des Auswahlrechtecks anpassen
		 *
		 * @param rect	das anzupassende Rechteck
		 * @param dx	Änderung
		 * @param left	<code>true</code>: linke Seite ziehen, <code>false</code>: rechte Seite ziehen
		 * @return	Anpassung durchgeführt
		 */
		private final boolean adjustCutRectX(Rectangle rect, int dx, boolean left) {
			if (left) {
				/* linke Seite */

				/* Breite darf nicht negativ werden */
				dx = Math.min(dx, rect.width);

				/* linker Rand darf CUT_SIZE nicht unterschreiten */
				dx = Math.max(dx, CUT_SIZE - rect.x);

				/* keine Änderung? */
				if (dx == 0) return false;

				/* Position und Gesamtgröße anpassen */
				rect.x += dx;
				rect.width -= dx;
				return true;
			}

			/* rechte Seite */

			/* Abstand CUT_SIZE zum rechten Rand einhalten */
			dx = Math.min(dx, getWidth() - CUT_SIZE - rect.width - rect.x);

			/* Breite darf nicht negativ werden */
			dx = Math.max(dx, -rect.width);

			/* keine Änderung? */
			if (dx == 0) return false;

			/* Gesamtgröße anpassen */
			rect.width += dx;
			return true;
		}

		/**
		 * Größe vertikal des Auswahlrechtecks anpassen
		 *
		 * @param rect	das anzupassende Rechteck
		 * @param dy	Änderung
		 * @param top	<code>true</code>: obere Seite ziehen, <code>false</code>: untere Seite ziehen
		 * @return	Anpassung durchgeführt
		 */
		private final boolean adjustCutRectY(Rectangle rect, int dy, boolean top) {
			if (top) {
				/* obere Seite */

				/* oberer Rand darf CUT_SIZE nicht unterschreiten */
				dy = Math.max(dy, CUT_SIZE - rect.y);

				/* Höhe darf nicht negativ werden */
				dy = Math.min(dy, rect.height);

				/* keine Änderung? */
				if (dy == 0) return false;

				/* Position und Gesamtgröße anpassen */
				rect.y += dy;
				rect.height -= dy;
				return true;
			}

			/* untere Seite */

			/* Höhe darf nicht negativ werden */
			dy = Math.max(dy, -rect.height);

			/* Abstand CUT_SIZE zum unteren Rand einhalten */
			dy = Math.min(dy, getHeight() - CUT_SIZE - rect.height - rect.y);

			/* keine Änderung? */
			if (dy == 0) return false;

			/* Gesamtgröße anpassen */
			rect.height += dy;
			return true;
		}

		/**
		 * Highlight-Rahmen anpassen
		 *
		 * @param rectOuter	äußerer Highlight-Rahmen
		 * @param rectInner	innerer Highlight-Rahmen
		 * @param rectHighlight	das hervorgehobene Rechteck
		 */
		private final void adjustHighlightRects(Rectangle rectOuter, Rectangle rectInner, Rectangle rectHighlight) {
			rectOuter.x=rectHighlight.x+1;
			rectOuter.width=rectHighlight.width-2;
			rectOuter.y=rectHighlight.y+1;
			rectOuter.height=rectHighlight.height-2;
			rectInner.x=rectHighlight.x+2;
			rectInner.width=rectHighlight.width-4;
			rectInner.y=rectHighlight.y+2;
			rectInner.height=rectHighlight.height-4;
		}

		/**
		 * Mauscursor für Index des Rechtecks
		 *
		 * @param index	Index des Rechtecks
		 * @return	Mauscursor
		 */
		private final Cursor cursorForShape(int index) {
			switch (index) {
			case TOP_LEFT:
				return Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR);
			case TOP_RIGHT:
				return Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR);
			case BOTTOM_LEFT:
				return Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR);
			case BOTTOM_RIGHT:
				return Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR);
			case HANDLE_TOP:
			case HANDLE_BOTTOM:
				return Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR);
			case HANDLE_LEFT:
			case HANDLE_RIGHT:
				return Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
			default:
				throw new UncheckedException();
			}
		}
	}

	/**
	 * Passt die Rechtecke um das Schnittrechteck an dessen aktuelle Position und Größe an.
	 */
	private final void adjustHandleRects() {
		/* einzelne Bereiche */
		shapes[TOP_LEFT].x = shapes[CUT_SHAPE].x - CUT_SIZE;
		shapes[TOP_LEFT].y = shapes[CUT_SHAPE].y - CUT_SIZE;
		shapes[TOP_RIGHT].x = shapes[CUT_SHAPE].x + shapes[CUT_SHAPE].width;
		shapes[TOP_RIGHT].y = shapes[CUT_SHAPE].y - CUT_SIZE;
		shapes[BOTTOM_LEFT].x = shapes[CUT_SHAPE].x - CUT_SIZE;
		shapes[BOTTOM_LEFT].y = shapes[CUT_SHAPE].y + shapes[CUT_SHAPE].height;
		shapes[BOTTOM_RIGHT].x = shapes[CUT_SHAPE].x + shapes[CUT_SHAPE].width;
		shapes[BOTTOM_RIGHT].y = shapes[CUT_SHAPE].y + shapes[CUT_SHAPE].height;

		/* Handles (Rechtecke mit geringer Dicke) */
		var handleWidth = (int)(shapes[CUT_SHAPE].width * 0.3f);
		shapes[HANDLE_TOP].x = shapes[CUT_SHAPE].x + (shapes[CUT_SHAPE].width-handleWidth)/2;
		shapes[HANDLE_TOP].width = handleWidth;
		shapes[HANDLE_TOP].y = shapes[CUT_SHAPE].y - CUT_SIZE;

		shapes[HANDLE_BOTTOM].x = shapes[CUT_SHAPE].x + (shapes[CUT_SHAPE].width-handleWidth)/2;
		shapes[HANDLE_BOTTOM].width = handleWidth;
		shapes[HANDLE_BOTTOM].y = shapes[CUT_SHAPE].y + shapes[CUT_SHAPE].height;

		var handleHeight = (int)(shapes[CUT_SHAPE].height * 0.3f);
		shapes[HANDLE_LEFT].x = shapes[CUT_SHAPE].x - CUT_SIZE;
		shapes[HANDLE_LEFT].y = shapes[CUT_SHAPE].y + (shapes[CUT_SHAPE].height-handleHeight)/2;
		shapes[HANDLE_LEFT].height = handleHeight;

		shapes[HANDLE_RIGHT].x = shapes[CUT_SHAPE].x + shapes[CUT_SHAPE].width;
		shapes[HANDLE_RIGHT].y = shapes[CUT_SHAPE].y + (shapes[CUT_SHAPE].height-handleHeight)/2;
		shapes[HANDLE_RIGHT].height = handleHeight;
	}

	/**
	 * Dreht das Bild
	 *
	 * @param image	Eingabebild
	 * @param rotationAngle	Winkel um den Gedreht werden soll (positiv: im Uhrzeigersinn; negativ: gegen den Uhrzeigersinn)
	 * @return	fertiges Bild
	 */
	private final BufferedImage rotateImage(BufferedImage image, double rotationAngle) {
		/* erzeuge neues Bild mit vertauschter Breite und Höhe */
		var newWidth = image.getHeight();
		var newHeight = image.getWidth();
		var newImage = new BufferedImage(newWidth, newHeight,	BufferedImage.TYPE_INT_ARGB);
		var g2d = newImage.createGraphics();

		/* konfiguriere Graphics */
		g2d.translate(newWidth/2, newHeight/2);
		g2d.rotate(Math.toRadians(rotationAngle));
		g2d.translate(-newHeight/2,	-newWidth/2);

		/* zeichnen */
		g2d.drawImage(image,	0, 0, null);
		g2d.dispose();
		return newImage;
	}

	/**
	 * Spiegelt das Bild
	 *
	 * @param image	Eingabebild
	 * @param horizontally	Fall <code>true</code> wird das Bild horizontal gespiegelt, im Fall <code>false</code> vertikal
	 * @return	fertiges Bild
	 */
	private final BufferedImage mirrorImage(BufferedImage image, boolean horizontally) {
		AffineTransform transform;
		if(horizontally) {
			// Scaling by -1 mirrors about the origin; the translation by the width moves the
			// picture back into the visible range.
			transform = AffineTransform.getScaleInstance(-1, 1);
			transform.translate(-image.getWidth(),	0);
		} else {
			transform = AffineTransform.getScaleInstance(1, -1);
			transform.translate(0, -image.getHeight());
		}
		var op=new AffineTransformOp(transform, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		var newImage = new BufferedImage(image.getWidth(), image.getHeight(),	BufferedImage.TYPE_INT_ARGB);
		newImage = op.filter(image, newImage);

		return newImage;
	}

	@Override public final void mouseWheelMoved(MouseWheelEvent event) {
		if (!event.isControlDown() || originalImage == null) {
			((MyScrollPane)getParent().getParent()).mouseWheelMoved(event);
			return;
		}

		var oldZoom = zoom;
		var oldImage = displayedImage;
		if (event.getWheelRotation() == 0) return;
		if (event.getWheelRotation() < 0) {
			/* Bild vergrößern */
			if (zoom == ZOOM_MAX) {
				java.awt.Toolkit.getDefaultToolkit().beep();
				return;
			}
			/* 0 ist nicht vorgesehen */
			if (zoom == -1 || zoom == 0) zoom = 1;
			zoom++;
		} else {
			/* Bild verkleinern */
			if (zoom == ZOOM_MIN) {
				java.awt.Toolkit.getDefaultToolkit().beep();
				return;
			}
			/* 0 ist nicht vorgesehen */
			if (zoom == 1 || zoom == 0) zoom = -1;
			zoom--;
		}

		/* Bild zoomen */
		applyZoom();
		if (displayedImage == oldImage) zoom = oldZoom;
		revalidate();
		repaint();
	}

	private final void applyZoom() {
		var zoomFactor=zoomToFactor();
		// The size is computed in long and checked before scaling, so a refused zoom leaves the
		// displayed image as it was, with only a beep.
		long newWidth = (long)(adjustedImage.getWidth() * zoomFactor);
		long newHeight = (long)(adjustedImage.getHeight() * zoomFactor);
		if (newWidth > MAX_DIMENSION || newHeight > MAX_DIMENSION || newWidth < 1 || newHeight < 1) {
			/* Bild wäre zu groß oder zu klein */
			java.awt.Toolkit.getDefaultToolkit().beep();
			return;
		}

		/* Bild skalieren */
		displayedImage = ImageUtils.imageToBufferedImage(adjustedImage.getScaledInstance((int)newWidth, (int)newHeight, Image.SCALE_SMOOTH));
	}

	private final float zoomToFactor() {
		if (zoom > 0) return zoom;
		if (zoom == 0 || zoom == -1) return 1f;
		// Negative steps shrink in tenths: -2 gives 0.9, -5 gives 0.6 and -10 gives 0.1.
		return (11f+zoom)/10f;
	}

	@Override public final void dragEnter(DropTargetDragEvent event) {
		if (event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			event.acceptDrag(DnDConstants.ACTION_COPY);
		} else {
			event.rejectDrag();
		}
	}

	@Override public final void dragOver(DropTargetDragEvent event) {
		if (event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			event.acceptDrag(DnDConstants.ACTION_COPY);
		} else {
			event.rejectDrag();
		}
	}

	@SuppressWarnings("unchecked")
	@Override public final void drop(DropTargetDropEvent event) {
		try {
			/* Check if the data flavor is supported */
			if (event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				event.acceptDrop(DnDConstants.ACTION_COPY);

				/* Get the transferred data */
				var files = (List<File>) event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);

				/* Process the dropped file(s) */
				if(files.size()==1) {
					loadAndSetImage(files.get(0).getPath());
					event.dropComplete(true);
				} else {
					var title="Fehler beim Laden des Bildes.";
					var message="Es können nur einzelne Bilder geladen werden.";
					new MessagePopup(0, SwingUtilities.getWindowAncestor(this), title, message);
					event.dropComplete(false);
				}
			} else {
				event.rejectDrop();
			}
		} catch (Exception exception) {
			/* Fehler anzeigen */
			new MessageText(0, SwingUtilities.getWindowAncestor(this), TextUtils.prepareErrorForDisplay(exception, "Fehler beim Laden des Bildes."));
			event.dropComplete(false);
		}
	}

	/**
	 * Lädt ein Bild und setzt es als aktuelles Bild
	 *
	 * @param path	Pfad der zu ladenden Datei
	 */
	final void loadAndSetImage(String path) {
		try {
			var file = new File(path);
			if (!file.exists()) throw new FileNotFoundException();
			var image = ImageIO.read(file);
			if (image == null) {
				var title = "Das Dateiformat wird nicht unterstützt.";
				var message = "Bitte Format ändern oder andere Datei wählen.";
				new MessagePopup(0, SwingUtilities.getWindowAncestor(this), title, message);
				return;
			}
			setOriginalImage(image);
		} catch (Exception exception) {
			new MessageText(0, SwingUtilities.getWindowAncestor(this), TextUtils.prepareErrorForDisplay(exception, "Fehler beim Laden des Bildes."));
		}
	}

	/**
	 * Implementiert den Knopf "Rückgängig"
	 */
	final void undo() {
		var entry = cache.undo();
		if (entry == null) {
			/* nichts rückgängig zu machen */
			java.awt.Toolkit.getDefaultToolkit().beep();
			return;
		}

		/* Rahmen deaktivieren / beenden falls noch im Bearbeitungsmodus */
		getImageEditor(this).abortCut(null);

		/* rückgängig machen */
		var store = entry.getData();
		adjustedImage = store.adjustedImage;
		zoom = store.zoom;
		// The displayed image is rebuilt from the restored state and zoom.
		applyZoom();
		getImageEditor(this).setDisplayText(entry.getKey());
		revalidate();
		repaint();
	}

	/**
	 * Implementiert den Knopf "Wiederherstellen"
	 */
	final void redo() {
		var entry = cache.redo();
		if (entry == null) {
			/* nichts zum wiederherstellen */
			java.awt.Toolkit.getDefaultToolkit().beep();
			return;
		}

		/* Rahmen deaktivieren / beenden falls noch im Bearbeitungsmodus */
		getImageEditor(this).abortCut(null);

		/* wiederherstellen */
		var store = entry.getData();
		adjustedImage = store.adjustedImage;
		zoom = store.zoom;
		applyZoom();
		getImageEditor(this).setDisplayText(entry.getKey());
		revalidate();
		repaint();
	}
}
