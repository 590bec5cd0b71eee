import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Inkreis extends MApplet implements Runnable, ActionListener, MouseListener, MouseMotionListener{
    final Color COL_WH=Color.red;

    FontMetrics fmH;

	Canvas1 cv1;
 	GBLJPanel p;
	 
    JButton bReset, bNext; // Schalter
    TextPanel tp; // Erklärungstext	
    double xA, yA, xB, yB, xC, yC; // Koordinaten des Dreiecks
    Polygon dreieck; // Dreieck als ein Polygon
    double xI, yI; // Mittelpunkt des Inkreises
    double[] p1, p2, p3; // Hilfspunkte
    int pointIndex; // Welcher Punkte wird momentan verschoben?
    
    final int nSteps=7; // Anzahl Konstruktionsschritte
    int step;  // Wie weit ist die Konstruktion fortgeschritten?
    final double DEG=Math.PI/180; // Grad auf Bogenmass
    
    Thread thr; // Thread für den Ablauf
    double t; // Zeit

	char klAlpha[] = { 
		0x0000, 0x0000, 0x0000, 0x0000,
		0x0E10, 0x1110, 0x20A0, 0x20A0,
		0x2040, 0x20A0, 0x20A0, 0x1110,
		0x0E0C, 0x0000, 0x0000, 0x0000
	};

	char klBeta[] = { 
		0x0000, 0x0380, 0x0440, 0x0820,
		0x0820, 0x0840, 0x0B80, 0x0840,
		0x0820, 0x0820, 0x0820, 0x0C40,
		0x0B80, 0x0800, 0x0800, 0x0000
	};

	char klGamma[] = { 
		0x0000, 0x0000, 0x0000, 0x0000,
		0x2008, 0x1010, 0x0820, 0x0440,
		0x0280, 0x0100, 0x0100, 0x0280,
		0x0280, 0x0100, 0x0000, 0x0000
	};                

    public void start(){
    	super.start(); 
		fmH = getFontMetrics(HELV);

        // Zuerst die Koordinaten des Dreiecks
        p1=new double[2]; p2=new double[2]; p3=new double[2];
        dreieck=new Polygon();
        for (int i=0;i<3;i++) dreieck.addPoint(0, 0);

        xA=40; yA=70;
        xB=300; yB=70;
        xC=280; yC=260;
        initPolygon();        
           
         // Ein vorbereiteter Winkelhalbierenden-Schnittpunkt
        ikMittelpunkt();
        
        // Noch einige Grundeinstellungen
        step=0; pointIndex=0;
        
        // Nun das Canvas, auf dem alles abgespielt wird
        cv1=new Canvas1(this);
        cv1.setBackground(BG);
        cv1.setBounds(0, 0, height, height);
        cp.add(cv1);
             
        // Das Land zwischen Canvas und Rand der Bildfläche
        p = new GBLJPanel(PAN); 
        p.setBounds(height, 0, width-height, height);
        
        bReset=new JButton(text(1));
	    p.add(bReset, Color.cyan,  0,10,0);
        
        bNext=new JButton(text(2));
        bNext.setEnabled(false);
	    p.add(bNext, Color.yellow,  1,10,0);
        
        tp=new TextPanel(180, 150, text(4));
        p.add(tp, Color.white, 2, 10,0);
        
        p.add(new JLabel(text(3)), PAN, 3, 10,10);

        cp.add(p);
        p.repaint();
            
        bReset.addActionListener(this);
        bNext.addActionListener(this);
        cv1.addMouseListener(this);
        cv1.addMouseMotionListener(this);
                
        // Thread animiert die Konstruktion
        thr=new Thread(this); thr.start();
    }
    
     public void stop() { thr=null; cp.removeAll(); }
   
    public void run(){
        long t0=System.currentTimeMillis();
        while(thr==Thread.currentThread())
        {
            cv1.repaint();
            try
            {
                Thread.sleep(50);
            }catch(InterruptedException e){}
            long t1=System.currentTimeMillis();
            t+=(double)(t1-t0)/1000;
            t0=t1;
            if(t>5 && step<nSteps-1 && !bNext.isEnabled()) bNext.setEnabled(true);
        }
    }
    
    // Polygon neu initialisieren (Grobdaten=Eckpunkte ändern sich)
    void initPolygon(){
        dreieck.xpoints[0]=(int)Math.round(xA);
        dreieck.ypoints[0]=(int)Math.round(height-yA);
        dreieck.xpoints[1]=(int)Math.round(xB);
        dreieck.ypoints[1]=(int)Math.round(height-yB);
        dreieck.xpoints[2]=(int)Math.round(xC);
        dreieck.ypoints[2]=(int)Math.round(height-yC);
    }

    void punkt(Graphics g, double x, double y)    {
        g.fillOval((int)Math.round(x)-2, (int)Math.round(height-y)-2, 5, 5);
    }

    // Strecke mit double-Koordinaten zeichnen
    void strecke(Graphics g, double x0, double y0, double x1, double y1)        {
        line(g, 1.0f, x0, height-y0, x1, height-y1);
    }    

    // Halbgerade mit double-Koordinaten von (x0;y0) durch (x1;y1)
    void halbgerade(Graphics g, double x0, double y0, double x1, double y1)    {
        double dx=x1-x0, dy=y1-y0;
        double l=Math.sqrt(dx*dx+dy*dy); if(l==0) return;
        double r=500/l;
        strecke(g, x0, y0, x0+r*dx, y0+r*dy);        
    }    

    // Gerade mit double-Koordinaten durch (x0;y0) und (x1;y1)
    void gerade(Graphics g, double x0, double y0, double x1, double y1)    {
        double dx=x1-x0, dy=y1-y0;
        double l=Math.sqrt(dx*dx+dy*dy); if(l==0) return;
        double r=500/l;
        dx*=r; dy*=r;
        strecke(g, x0+dx, y0+dy, x0-dx, y0-dy);
    }    

    // Berechnet den Schnittpunkt (x;y) der Geraden g0 durch (x0;y0)-(x1;y1)
    // und der Geraden g1 durch (x2;y2)-(x3;y3).
    // x und y werden im Feld d[0], d[1] gespeichert.
    //  g0: (x1-x0)*(y-y0)-(y1-y0)*(x-x0)=0
    //  g1: (x3-x2)*(y-y2)-(y3-y2)*(x-x2)=0
    void schnittpunkt(double x0, double y0,double x1, double y1,double x2, double y2,double x3, double y3,double[] d)    {
        double a1=x1-x0, b1=y1-y0, a2=x3-x2, b2=y3-y2, det=a1*b2-b1*a2; // Determinante des Gleichungssystems
        if(det==0) return; // Geraden sind parallel
        double lambda=((x2-x0)*b2-(y2-y0)*a2)/det; // Parameter auf g0
        d[0]=x0+lambda*a1; d[1]=y0+lambda*b1;     
    }

    // Abstand des Punktes (x;y) von der Geraden durch die Punkte (x0;y0) und (x1;y1)
    double abstandPG(double x, double y, double x0, double y0, double x1, double y1)    {
       double d0=y0-y1, d1=x1-x0, l=Math.sqrt(d0*d0+d1*d1);
       if(l>0){ d0/=l; d1/=l; }
       return Math.abs(d0*(x-x0)+d1*(y-y0));
    }

    // Lot vom Punkt (px;py) auf Gerade durch (x0;y0) und (x1;y1) zeichnen
    void lot(Graphics g, double px, double py, double x0, double y0, double x1, double y1)    {
        double d0=y1-y0, d1=x0-x1, d=Math.sqrt(d0*d0+d1*d1);
        if(d>0){ d0/=d; d1/=d; }
        d=Math.abs(d0*(px-x0)+d1*(py-y0)); // Abstand des Punktes von der Geraden
        strecke(g, px, py, px+d*d0, py+d*d1);        
    }    

    void seiten(Graphics g){
        g.setColor(Color.black);

        // Seite AB (Schritte 1 und 2)
        switch(step){            
            case 1: case 2: 
                gerade(g, xA, yA, xB, yB); 
                break;
            default:
                strecke(g, xA, yA, xB, yB);        
        }

        // Seite BC (Schritte 2 und 3)
        switch(step){            
            case 2: case 3: gerade(g, xB,yB,xC,yC); break;
            default:           strecke(g, xB, yB, xC, yC);    
        }

        // Seite CA (Schritte 1 und 3)
        switch(step){            
            case 1: case 3: 
                gerade(g, xC, yC, xA, yA); 
                break;
            default:
                strecke(g, xC, yC, xA, yA);
         }
    }

    // Winkel alpha, beta usw an der Ecke (x;y) einzeichnen
    // Winkel: Anfangswinkel a0, bestimmt durch zwei Seiten, und d0 (Schnittwinkel)
    // Buchstabe (16x16 Bitmap) an den Schnittpunkt mit der Winkelhalbierenden
    // zeichnen
    void drawAngle(Graphics g, int x, int y, int a0, int d0, char[] kl){
        // Winkel auf 0°; sowie <360° bringen
        if(a0<0) a0+=360;
        if(a0>360) a0-=360;
        if(d0<0) d0+=360;
        if(d0>360) d0-=360;
        if(d0<2) return;
        
        // Ausfüllen und zeichnen
        g.fillArc(x-25, y-25, 50, 50, a0, d0); 
        g.setColor(Color.black);
        g.drawArc(x-25, y-25, 50, 50, a0, d0);          
        
        // Buchstabe anbringen
        double phi = DEG*(a0+(double)d0/2); // Mittelwinkel
        drawLetter(
           g, kl, 
           (int)Math.round(x+15*Math.cos(phi))-7, 
           (int)Math.round(y-15*Math.sin(phi))-8
        );
    }

    // Winkel am Punkt (x0;y0) messen, der durch die Gerade bestimmt wird, die durch den Punkt sowie durch Punkt 1 bzw Punkt 2 bestimmt wird
    void drawAngle(Graphics g, double x0, double y0, double x1, double y1, double x2, double y2, char[] kl){
        double dx1=x1-x0, dy1=y1-y0, dx2=x2-x0, dy2=y2-y0;
        double l1=Math.sqrt(dx1*dx1+dy1*dy1), l2=Math.sqrt(dx2*dx2+dy2*dy2);
        if(l1==0 || l2==0) return;
        double a0=Math.atan2(dy1, dx1)/DEG, d0=Math.acos((dx1*dx2+dy1*dy2)/(l1*l2))/DEG;
        drawAngle(g, (int)Math.round(x0), (int)Math.round(height-y0),
            (int)Math.round(a0), (int)Math.round(d0), kl);      
    }
   
    // Innen- bzw Anlegeendpunkt einer Winkelhalbierenden. Punkt P0 sowie die
    // Schenkel der Halbierenden seien A0A1 und A0A2.
    // Der Punkt wird im Feld d gespeichert.
    void whEndpunkt(double x0, double y0, double x1, double y1, double x2, double y2, double[] d){
        // Seitenlängen
        double dx=x1-x0, dy=y1-y0, l0=Math.sqrt(dx*dx+dy*dy);
        dx=x2-x0; dy=y2-y0; double l1=Math.sqrt(dx*dx+dy*dy);
        
        // Wechselverhältniss; Strecken lambda vom Ausgangspunkt
        double lambda=l0/(l0+l1);
        
        // Richtungsvektor des Zielpunktes
        dx=x2-x1; dy=y2-y1;
                
        // Zielpunkt
        d[0]=x1+lambda*dx; d[1]=y1+lambda*dy;
    }

    // Mittelpunkt des Inkreises wird durch Schnitt der Winkelhalbierenden bestimmt
    void ikMittelpunkt(){
        // Winkelhalbierende von A und B
        whEndpunkt(xA,yA,xB,yB,xC,yC,p1);
        whEndpunkt(xB,yB,xC,yC,xA,yA,p2);        
        schnittpunkt(xA,yA,p1[0],p1[1],xB,yB,p2[0],p2[1],p3);
        xI=p3[0]; yI=p3[1];
    }

    void winkelhalb(Graphics g){
       	g.setColor(Color.green);
        if (step==1) drawAngle(g, xA, yA, xB, yB, xC, yC, klAlpha); 
        if (step==2) drawAngle(g, xB, yB, xC, yC, xA, yA, klBeta); 
        if (step==4) drawAngle(g, xC, yC, xA, yA, xB, yB, klGamma); 
        
        g.setColor(COL_WH);
        if(step==1 || step==3 || step==4) halbgerade(g, xA,yA,xI,yI);
        if(step==2 || step==3 || step==4) halbgerade(g, xB,yB,xI,yI);
        if(step==4){
            if(t<5){
                double lMax=lambdaMax(xC,yC,xI,yI);
                double lambda=t/5*lMax;
                double dx=lambda*(xI-xC), dy=lambda*(yI-yC);
                strecke(g, xC, yC, xC+dx, yC+dy);
            }else{
                halbgerade(g, xC,yC,xI,yI);
            }
        }   
        if(step>=3) punkt(g, xI, yI);
    }
    
    // Inkreis zeichnen. Aktuellen Mittelpunkt (xI, yI) und Radius (als Abstand zur
    // Seite AB) verwenden
    void inkreis(Graphics g){
        if(step<5) return;
         
        double ikRadius=abstandPG(xI, yI, xA, yA, xB, yB); 
        int x=(int)Math.round(xI), y=(int)Math.round(height-yI), r=(int)Math.round(ikRadius);
        
        // Inkreis zeichnen
        g.setColor(COL_WH);
        punkt(g, xI, yI);        
        if((step==5 && t>5) || (step==6 && t-Math.floor(t)<0.8)) g.drawOval(x-r, y-r, 2*r, 2*r);
    }
    
    // Hilfsfunktion: Kleinster positiver Faktor lambda, mit dem der Vektor von (x0;y0)
    // nach (x1;y1), ab (x0;y0) angetragen, eine der Randlinien (20 Pixel vom Rand)
    // erreicht; -1, falls es keinen gibt
    double lambdaMax(double x0, double y0, double x1, double y1){
        double dx=x1-x0, dy=y1-y0, lambda=-1;
        if(dx!=0){
            double l=(20-x0)/dx; if(l>0) lambda=l;
            l=(height-20-x0)/dx; if(l>0){ 
                if(lambda==-1) lambda=l;
                else lambda=Math.min(lambda, l);
            }
        }
        if(dy!=0){
            double l=(20-y0)/dy; if(l>0){
                if(lambda==-1) lambda=l;
                else lambda=Math.min(lambda, l);
            }
            l=(height-20-y0)/dy; if(l>0){ 
                if(lambda==-1) lambda=l;
                else lambda=Math.min(lambda, l);
            }
        }
        return lambda;
    }
    
    // Abstände visualisieren: In den Schritten 1 und 2 ein wandernder Punkt auf der
    // gezeigten Winkelhalbierenden und seine Lote auf die beiden Schenkel;
    // in den Schritten 3 und 5 blinkende Lote vom Inkreismittelpunkt auf die Seiten
    void abstaende(Graphics g){
        // Nur in bestimmten Schritten
        g.setColor(Color.blue);
        double fl, lambda, dx, dy, lMax;
        switch(step){
            case 1: 
                lMax=lambdaMax(xA, yA, xI, yI);
                
                // fl pendelt mit einer Periode von 10 s zwischen 0 und 1 und gibt
                // den Anteil der Maximalstrecke lMax an
                fl=1-0.2*Math.abs(t-10*Math.floor(t/10)-5);
                lambda=fl*lMax;
                dx=lambda*(xI-xA); dy=lambda*(yI-yA);
                punkt(g, xA+dx, yA+dy);
                
                // Abstände zeichnen
                lot(g, xA+dx, yA+dy, xA, yA, xB, yB);
                lot(g, xA+dx, yA+dy, xC, yC, xA, yA);
                break;            
                
            case 2:
                lMax=lambdaMax(xB, yB, xI, yI);
                
                // Pendelbewegung wie in Schritt 1
                fl=1-0.2*Math.abs(t-10*Math.floor(t/10)-5);
                lambda=fl*lMax;
                dx=lambda*(xI-xB); dy=lambda*(yI-yB);
                punkt(g, xB+dx, yB+dy);
                lot(g, xB+dx, yB+dy, xB, yB, xC, yC);
                lot(g, xB+dx, yB+dy, xA, yA, xB, yB);
                break;
                
            case 5:
                if(t-Math.floor(t)<0.8) lot(g, xI, yI, xA, yA, xB, yB);
                // absichtlich kein break
            case 3:
                if(t-Math.floor(t)<0.8){
                    lot(g, xI, yI, xB, yB, xC, yC);
                    lot(g, xI, yI, xC, yC, xA, yA);
                }
                break;
        }
    }

    void beschriftung(Graphics g, String s, double x, double y){
        int breite=fmH.stringWidth(s);
        int hoehe=fmH.getHeight();
        g.drawString(s, (int)Math.round(x)-breite/2, (int)Math.round(height-y)+hoehe/2);
    }

    // A, B, C, I beschriften
    void beschriftung(Graphics g){
        double len, dx, dy; final int d=10;
        g.setColor(Color.black);
        
        // A beschriften
        dx=xA-xI; dy=yA-yI; len=Math.sqrt(dx*dx+dy*dy);
        if(len>0){ dx*=d/len; dy*=d/len;}
        beschriftung(g, "A", xA+dx, yA+dy);

        // B beschriften
        dx=xB-xI; dy=yB-yI; len=Math.sqrt(dx*dx+dy*dy);
        if(len>0){ dx*=d/len; dy*=d/len;}
        beschriftung(g, "B", xB+dx, yB+dy);

        // C beschriften
        dx=xC-xI; dy=yC-yI; len=Math.sqrt(dx*dx+dy*dy);
        if(len>0){ dx*=d/len; dy*=d/len;}
        beschriftung(g, "C", xC+dx, yC+dy);

        g.setColor(COL_WH);
        if(step>=3) beschriftung(g, "I", xI+d, yI);
    }

    // Buchstaben (16x16- Feld)  auf Grafik ausgeben. Startkoordinaten x, y
    void drawLetter(Graphics g, char[] z, int x, int y){
        for(int j=0; j<16; j++){
            for(int i=0; i<16; i++){
                if( (z[j] & (1<<15-i)) > 0 ) g.drawLine(x+i, y+j, x+i, y+j);
            }            
        }
    }
    
    // Schalter
    public void actionPerformed(ActionEvent ev){
        t=0;
        Object source=ev.getSource();
        if(source==bReset) step=0;
        else if(source==bNext) step++;
        bNext.setEnabled(false);
        tp.setzenText(text(4+step));
        p.repaint();
    }
    
    //-----------------------Event-Handling-----------------
    public void mousePressed(MouseEvent ev){
        int x=ev.getX(), y=ev.getY();
        double dx, dy, d0;
        if(x>height+40 && x<width-40){
            t=0;
            if(y>40 && y<70) step=0;
            else if(y>100 && y<130 && step<nSteps-1) step++;
            return;
        }
       // Nur wenn die Maus in der Nähe eines der Punkte ist, reagiert die Maus
        // Maus in der Nähe von A?
        dx=x-xA; dy=height-y-yA; d0=Math.sqrt(dx*dx+dy*dy);
        pointIndex=1;

        // Maus in der Nähe von B?
        dx=x-xB; dy=height-y-yB; double d=Math.sqrt(dx*dx+dy*dy);
        if(d<d0){ d0=d; pointIndex=2; }

        // Maus in der Nähe von C?
        dx=x-xC; dy=height-y-yC; d=Math.sqrt(dx*dx+dy*dy);
        if(d<d0){ d0=d; pointIndex=3; }
        
        // Wahrscheinlich gar kein Punkt ausgewählt...
        if(d0>20) pointIndex=0;
    } // Maus heruntergedrückt

    // Maus bewegen; bei gedrückter Maustaste wird der nächste Punkt verschoben
    public void mouseDragged(MouseEvent ev){
        int x=ev.getX(), y=ev.getY();
        double xA0=xA, yA0=yA, xB0=xB, yB0=yB, xC0=xC, yC0=yC;
        
        // Kein Punkt ausgewählt?
        if(pointIndex==0) return;
        
        // Nur innerhalb des Zeichenbereichs verschieben
        if( x<30 || x>height-30 || y<30 || y>height-30 ) return;
           
        // Den gewählten Punkt verschieben
        switch(pointIndex){
            case 1: xA0=x; yA0=height-y; break;
            case 2: xB0=x; yB0=height-y; break;
            case 3: xC0=x; yC0=height-y; break;
        }
        
       // Zu kurze Seiten?
        double dx=xB0-xA0, dy=yB0-yA0, l=dx*dx+dy*dy;
        if(l<20*20) return;
        dx=xC0-xA0; dy=yC0-yA0; l=dx*dx+dy*dy; if(l<20*20) return;
        dx=xC0-xB0; dy=yC0-yB0; l=dx*dx+dy*dy; if(l<20*20) return;
           
        // Nicht verdreht?
        if((xB0-xA0)*(yC0-yB0)-(xC0-xB0)*(yB0-yA0)<=0) return;        
        
        // Nun die Grundeinstellungen (aktuellen Punkte) anpassen
        switch(pointIndex){
            case 1: xA=xA0; yA=yA0; break;
            case 2: xB=xB0; yB=yB0; break;
            case 3: xC=xC0; yC=yC0; break;
        }        
        
        // Dreieck ändert sich
        initPolygon();        
        ikMittelpunkt();
    }

    // Die folgenden Methoden sind reine "Dummies", weil sie zwar
    // im MouseListener- bzw. MouseMotionListener-Interface vereinbart werden,
    // hier jedoch keine Verwendung finden
    public void mouseClicked(MouseEvent ev){}
    public void mouseReleased(MouseEvent ev){}
    public void mouseMoved(MouseEvent ev){}
    public void  mouseEntered(MouseEvent ev){}
    public void mouseExited(MouseEvent ev){}

    //-----------------------Canvas1 mit der Animation------------    
    static class Canvas1 extends JPanel {
        private final Inkreis outer;
       
        Canvas1(Inkreis outer) {
            this.outer= outer;
        }    
        
        public void paint(Graphics g){
            g.setFont(HELV);
            g.setColor(outer.BG); g.fillRect(0, 0, outer.width, outer.height); // Canvas löschen
            g.clipRect (10, 10, outer.height-20, outer.height-20); // nichts an falscher Stelle!
            g.setColor(Color.white); 
            g.fillPolygon(outer.dreieck); // Dreieck-Innenfläche mit Weiss
            
            outer.winkelhalb(g); // Winkelhalbierenden
            outer.inkreis(g);
            outer.beschriftung(g); // A, B, C, I beschriften
            outer.seiten(g); // Seiten des Dreiecks zeichnen
            outer.abstaende(g); // Ein wenig animierte Zugabe
        }
    }
}
