/*
 * A Swing panel that hosts one question or section screen at a time for a multi-step application
 * form, under a title label. A caller passes a menu node to changeState, which tells the Arqueo
 * singleton's transitions about the move, ends the previous screen and starts a new one. The new
 * screen's component is then placed into inputQuestionPanel, which fills the whole panel.
 * reiniciar clears the hosted screen and the title, setTitulo sets the title, and paintComponent
 * paints a flat background whose colour depends on the accessibility setting.
 */
package cl.talvorix.arqueo.pantallas.aplicacion.renderer;

import cl.talvorix.arqueo.acciones.menuPrincipal.AccionGuardar;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.logica.pantallaPregunta.PantallaPreguntaI;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Registered as its own Timer listener by iniciar, so actionPerformed runs on the event dispatch
 * thread once that timer fires.
 */
public class PanelFichaPostulacion extends JPanel implements ActionListener {

    private boolean mostrandoSeccion;
    private boolean mostrandoPregunta;
    /**
     * Set to IDENTIFICATION by the constructor; the enum's six values follow the form's sections
     * in declaration order.
     */
    private BusinessPlanState state;
    private UtilidadesDibujo imagenInferior;
    /**
     * Made true by reiniciar and false again by the next changeState or by construction.
     */
    private boolean firstTime;
    /**
     * The screen started by the last changeState; it stays null until the first call, which is why
     * changeState checks before calling terminar on it.
     */
    private PantallaPreguntaI currentPanel;
    /**
     * Set on the graphics by drawBottom.
     */
    private Font fuente = new Font("Arial", Font.PLAIN, 11);

    public static enum BusinessPlanState {

        IDENTIFICATION,
        STRATEGIC,
        COMMERCIAL,
        OPERATIONS,
        FINANCING,
        TAXES;
    }

    /**
     * initComponents must run first, because reiniciar, setTitulo and changeState use the labels
     * and panels it creates.
     */
    public PanelFichaPostulacion() {
       
        
        initComponents();

        state = BusinessPlanState.IDENTIFICATION;
        firstTime = false;

        imagenInferior = new UtilidadesDibujo(UbicacionRecursos.class);

    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    public void terminar() {
    }

    /**
     * Empties the hosted area and the title but leaves currentPanel as it is, so the next
     * changeState still calls terminar on it.
     */
    public void reiniciar() {
        firstTime = true;
        inputQuestionPanel.removeAll();
        etiquetaTitulo.setText("");
    }

    public void iniciar() {
        Timer timer = new Timer(1, this);
        // With the 1500 ms initial delay and repeats off, actionPerformed runs exactly once, 1.5 s
        // after iniciar; the 1 ms period never comes into play.
        timer.setInitialDelay(1500);
        timer.setRepeats(false);
        timer.start();
    }

    @Override
    protected void paintComponent(Graphics g) {
        // super.paintComponent is not called: the rectangle below covers every pixel, so the panel
        // supplies its own background in both accessibility modes.
        Graphics2D g2d = (Graphics2D) g;
        if (Ambiente.isAccesibilidadNormal()) {
            g2d.setColor(Color.WHITE);
        } else {
            g2d.setColor(Ambiente.colorFondo());
        }
        g2d.fillRect(0, 0, getWidth(), getHeight());      
        
       
    }

    /**
     * Draws part of the bottom image and then sets the font, using the Graphics2D it is handed
     * rather than one of its own.
     */
    public void drawBottom(Graphics2D g2d) {
        int height = 648;
        // Copies source columns 259 to 927 of the image, at full image height, scaled across the
        // panel's width, with the bottom edge fixed at y = 648; for an image 100 px tall the
        // destination spans y 548 to 648.
        g2d.drawImage(imagenInferior.getImage(), 0, height - imagenInferior.getImage().getHeight(), getWidth(), height, 259, 0, 927, imagenInferior.getImage().getHeight(), null);

        g2d.setFont(fuente);
       
       
    }  

    /**
     * The order matters: the transitions are told first, then the old screen's terminar runs
     * before the new screen's iniciar, so two screens are never active at once.
     */
    public void changeState(NodoMenu nodo) {
        firstTime = false;
        Arqueo.getInstancia().getTransicionesFichaPostulacion().cambiarA(nodo);
        
        // The two flags are always opposites after this step: a section node sets
        // mostrandoSeccion, and any other node sets mostrandoPregunta.
        if (nodo.isSeccion()){
            mostrandoSeccion = true;
            mostrandoPregunta = false;
        } else {
            mostrandoPregunta = true;
            mostrandoSeccion = false;
        }
        inputQuestionPanel.removeAll();
       
        if (currentPanel != null) {
            currentPanel.terminar();
        }

        // The cast throws ClassCastException if Arqueo returns a component that does not implement
        // PantallaPreguntaI; the rest of the method then does not run, and the old screen has
        // already been ended.
        currentPanel = (PantallaPreguntaI) Arqueo.getInstancia().getPanelPara(nodo);
        currentPanel.iniciar();

        inputQuestionPanel.removeAll();

        // Because of BoxLayout, the single child added here spans the hosted area from left to
        // right.
        inputQuestionPanel.add(Arqueo.getInstancia().getPanelPara(nodo));

        // updateUI reinstalls the look-and-feel delegate, and that revalidates and repaints the
        // panel, so the swapped child is laid out and drawn.
        updateUI();
    }

    /**
     * Replaces the text of the bold 18-point label.
     */
    public void setTitulo(String titulo) {

        etiquetaTitulo.setText(titulo);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        animationLabel = new JLabel();
        saveLabel = new JLabel();
        glossaryLabel = new JLabel();
        helpLabel = new JLabel();
        docsLabel = new JLabel();
        siteMapLabel = new JLabel();
        actualizarLabel = new JLabel();
        etiquetaTitulo = new JLabel();
        inputQuestionPanel = new JPanel();

        // The non-opaque header lets the background painted by paintComponent show through behind
        // its icons.
        jPanel1.setOpaque(false);

        animationLabel.setToolTipText("Texto Animación");
        // Each header label forwards mouseClicked to its own private handler, so a click behaviour
        // is changed in the matching handler method.
        animationLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                animationLabelMouseClicked(evt);
            }
        });

        saveLabel.setToolTipText("Guardar");
        saveLabel.setName("guardar"); // NOI18N
        saveLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                saveLabelMouseClicked(evt);
            }
        });

        glossaryLabel.setToolTipText("Glosario de Términos");
        glossaryLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                glossaryLabelMouseClicked(evt);
            }
        });

        helpLabel.setToolTipText("Ayuda");
        helpLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                helpLabelMouseClicked(evt);
            }
        });

        docsLabel.setToolTipText("Biblioteca Cursos");
        docsLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                docsLabelMouseClicked(evt);
            }
        });

        siteMapLabel.setToolTipText("Mapa del Sitio");
        siteMapLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                siteMapLabelMouseClicked(evt);
            }
        });

        actualizarLabel.setHorizontalAlignment(SwingConstants.CENTER);
        actualizarLabel.setToolTipText("Actualizar");
        actualizarLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                actualizarLabelMouseClicked(evt);
            }
        });

        // Font style 1 is Font.BOLD.
        etiquetaTitulo.setFont(new Font("Arial", 1, 18)); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // -2 is GroupLayout.PREFERRED_SIZE, so the title has a fixed width of 205 px and the icon
        // labels follow it left to right; the trailing gap of 310 px can grow up to 32767.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addComponent(etiquetaTitulo, -2, 205, -2)
                .addGap(18, 18, 18)
                .addComponent(animationLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saveLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(glossaryLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(helpLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(docsLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(siteMapLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(actualizarLabel, -2, 32, -2)
                .addContainerGap(310, 32767))
        );
        // Every icon label is 48 px tall by default and may stretch. The title sits inside
        // container gaps with a default height of 24.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(animationLabel, -1, 48, 32767)
            .addComponent(saveLabel, -1, 48, 32767)
            .addComponent(glossaryLabel, -1, 48, 32767)
            .addComponent(helpLabel, -1, 48, 32767)
            .addComponent(docsLabel, -1, 48, 32767)
            .addComponent(siteMapLabel, -1, 48, 32767)
            .addComponent(actualizarLabel, -1, 48, 32767)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaTitulo, -1, 24, 32767)
                .addContainerGap())
        );

        inputQuestionPanel.setOpaque(false);
        // LINE_AXIS arranges children along the text line, so with left-to-right orientation they
        // run left to right.
        inputQuestionPanel.setLayout(new BoxLayout(inputQuestionPanel, BoxLayout.LINE_AXIS));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The hosted area is the only component in this layout and stretches to fill the panel,
        // with a preferred size of 639 by 679.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(inputQuestionPanel, GroupLayout.Alignment.TRAILING, -1, 639, 32767)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(inputQuestionPanel, GroupLayout.Alignment.TRAILING, -1, 679, 32767)
        );
    }// </editor-fold>//GEN-END:initComponents

    private void animationLabelMouseClicked(MouseEvent evt) {//GEN-FIRST:event_animationLabelMouseClicked
   
    }//GEN-LAST:event_animationLabelMouseClicked

    /**
     * A new AccionGuardar is created on every click, and its accion runs on the event dispatch
     * thread.
     */
    private void saveLabelMouseClicked(MouseEvent evt) {//GEN-FIRST:event_saveLabelMouseClicked
        AccionGuardar ag = new AccionGuardar();
        ag.accion();
    }//GEN-LAST:event_saveLabelMouseClicked

    private void glossaryLabelMouseClicked(MouseEvent evt) {//GEN-FIRST:event_glossaryLabelMouseClicked
    }//GEN-LAST:event_glossaryLabelMouseClicked

    private void helpLabelMouseClicked(MouseEvent evt) {//GEN-FIRST:event_helpLabelMouseClicked
    }//GEN-LAST:event_helpLabelMouseClicked

    private void docsLabelMouseClicked(MouseEvent evt) {//GEN-FIRST:event_docsLabelMouseClicked
    }//GEN-LAST:event_docsLabelMouseClicked

    private void siteMapLabelMouseClicked(MouseEvent evt) {//GEN-FIRST:event_siteMapLabelMouseClicked
    }//GEN-LAST:event_siteMapLabelMouseClicked

    private void actualizarLabelMouseClicked(MouseEvent evt) {//GEN-FIRST:event_actualizarLabelMouseClicked       
    }//GEN-LAST:event_actualizarLabelMouseClicked


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel actualizarLabel;
    private JLabel animationLabel;
    private JLabel docsLabel;
    private JLabel etiquetaTitulo;
    private JLabel glossaryLabel;
    private JLabel helpLabel;
    /**
     * Holds the component of the current screen, and is emptied by changeState and reiniciar
     * before reuse.
     */
    private JPanel inputQuestionPanel;
    private JPanel jPanel1;
    private JLabel saveLabel;
    private JLabel siteMapLabel;
    // End of variables declaration//GEN-END:variables
}
