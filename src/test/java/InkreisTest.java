/*
 * Tests the Inkreis applet by calling its event handlers directly with synthetic events and then
 * reading its fields. A fresh applet is sized and started before each test and stopped afterwards.
 * The tests step through the explanation texts, drag a vertex and check the recomputed incircle
 * centre, check rejected drags, and paint the canvas in every step.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Das Applet wird wie von javaws gestartet: Größe setzen, dann start()
public class InkreisTest{
    Inkreis ink;

    @Before
    public void starten(){
        ink=new Inkreis();
        ink.setSize(560, 360);
        ink.start();
    }

    @After
    public void beenden(){ ink.stop(); }

    // Schalter drücken, wie es der JButton tut
    void druecken(Object schalter){
        // Only the event source is set, and the command string is empty.
        ink.actionPerformed(new ActionEvent(schalter, ActionEvent.ACTION_PERFORMED, ""));
    }

    // Maus auf dem Canvas an der Stelle (x;y) in Bildschirmkoordinaten
    MouseEvent maus(int id, int x, int y){
        // Events come from canvas cv1, with no modifiers and a click count of 1.
        return new MouseEvent(ink.cv1, id, 0, 0, x, y, 1, false);
    }

    double abstand(double x0, double y0, double x1, double y1){
        return Math.sqrt((x1-x0)*(x1-x0)+(y1-y0)*(y1-y0));
    }

    @Test
    public void schritte(){
        assertEquals(ink.text(4), ink.tp.getText());
        // Calling actionPerformed directly bypasses the button's enabled state.
        assertFalse(ink.bNext.isEnabled());
        for(int s=1; s<ink.nSteps; s++){
            druecken(ink.bNext);
            assertEquals(s, ink.step);
            // Step s shows text number 4+s, so step 0 shows text 4.
            assertEquals(ink.text(4+s), ink.tp.getText());
        }
        druecken(ink.bReset);
        assertEquals(0, ink.step);
        assertEquals(ink.text(4), ink.tp.getText());
    }

    @Test
    public void ziehen(){
        // A=(40;70) liegt auf dem Bildschirm bei (40;290)
        ink.mousePressed(maus(MouseEvent.MOUSE_PRESSED, 45, 285));
        ink.mouseDragged(maus(MouseEvent.MOUSE_DRAGGED, 60, 260));
        // The numbers assume screen y maps to 360 minus y, so screen (60;260) gives (60;100).
        assertEquals(60, ink.xA, 0); assertEquals(100, ink.yA, 0);

        // Inkreismittelpunkt (a*A+b*B+c*C)/(a+b+c)
        double a=abstand(ink.xB, ink.yB, ink.xC, ink.yC);
        double b=abstand(ink.xC, ink.yC, ink.xA, ink.yA);
        double c=abstand(ink.xA, ink.yA, ink.xB, ink.yB);
        // The centre is the vertices weighted by the lengths of their opposite sides, compared to
        // within 1e-9.
        assertEquals((a*ink.xA+b*ink.xB+c*ink.xC)/(a+b+c), ink.xI, 1e-9);
        assertEquals((a*ink.yA+b*ink.yB+c*ink.yC)/(a+b+c), ink.yI, 1e-9);
    }

    @Test
    public void ziehenAbgelehnt(){
        // Mehr als 20 Pixel von allen Ecken entfernt: nichts bewegt sich
        ink.mousePressed(maus(MouseEvent.MOUSE_PRESSED, 180, 180));
        ink.mouseDragged(maus(MouseEvent.MOUSE_DRAGGED, 100, 200));
        assertEquals(40, ink.xA, 0); assertEquals(300, ink.xB, 0); assertEquals(280, ink.xC, 0);

        // B=(300;70) ziehen: zu kurze Seite AB, verdrehtes Dreieck, außerhalb des Zeichenbereichs
        ink.mousePressed(maus(MouseEvent.MOUSE_PRESSED, 300, 290));
        // Each target is rejected, so B stays at (300;70) after every drag.
        int[][] ziele={ {50, 290}, {100, 50}, {340, 290} };
        for(int[] z : ziele){
            ink.mouseDragged(maus(MouseEvent.MOUSE_DRAGGED, z[0], z[1]));
            assertEquals(300, ink.xB, 0); assertEquals(70, ink.yB, 0);
        }
    }

    @Test
    public void zeichnenInAllenSchritten(){
        BufferedImage bild=new BufferedImage(360, 360, BufferedImage.TYPE_INT_RGB);
        for(int s=0; s<ink.nSteps; s++){
            if(s>0) druecken(ink.bNext);
            Graphics g=bild.getGraphics();
            // The test passes if painting throws nothing in any step.
            ink.cv1.paint(g);
            g.dispose();
        }
    }
}
