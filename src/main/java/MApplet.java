import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.util.ResourceBundle;

import javax.swing.JApplet;

// Basisklasse der Applets: Schrift, Farben, Zeichenfläche und Texte
public class MApplet extends JApplet{
    static final Font HELV=new Font("Helvetica", Font.BOLD, 12); // Schrift für Beschriftungen
    final Color BG=new Color(255, 255, 220); // Hintergrund des Canvas
    final Color PAN=new Color(200, 220, 255); // Hintergrund des Panels rechts

    Container cp; // Inhaltsfläche ohne Layout-Manager
    int width, height; // Größe des Applets, wie sie der Wirt (javaws) vorgibt

    public void start(){
        width=getWidth(); height=getHeight();
        cp=getContentPane();
        cp.setLayout(null);
    }

    // Text Nummer i aus der Datei <Klassenname>.properties
    String text(int i){
        return ResourceBundle.getBundle(getClass().getName()).getString("text"+i);
    }

    // Strecke von (x0;y0) nach (x1;y1) in Bildschirmkoordinaten mit der Linienbreite breite
    void line(Graphics g, float breite, double x0, double y0, double x1, double y1){
        Graphics2D g2=(Graphics2D)g;
        Stroke alt=g2.getStroke();
        g2.setStroke(new BasicStroke(breite));
        g2.draw(new Line2D.Double(x0, y0, x1, y1));
        g2.setStroke(alt);
    }
}
