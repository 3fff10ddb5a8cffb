/*
 * Shows one multiple-choice question as a panel: a multiline label holds the question text and
 * five radio buttons in one ButtonGroup hold the answer choices. Clicking a button stores its
 * position (1 to 5) in clickEn and then calls notificacion.notificar with this panel, so
 * setNotificacion must be called before the user can click. Callers read the answer back through
 * getClickEn or isUnaSeleccion. They can preselect an answer with setClickEn, and can toggle the
 * buttons with enableAll, disableAll or setEnabled.
 */
package cl.talvorix.controles.preguntaCuestionario;

import cl.talvorix.notificacion.Notificacion;

import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JRadioButton;

public class PanelPreguntaCuestionario extends javax.swing.JPanel {

    /**
     * Only stored and returned by its accessors; nothing in the panel reads it.
     */
    private int numeroPregunta;
    /**
     * Receives every click on an option; it starts null and is assigned only through
     * setNotificacion.
     */
    private Notificacion notificacion;
    /**
     * Chosen option, 1 to 5, set by the click handlers or setClickEn; -1 means no click has been
     * recorded yet.
     */
    private int clickEn = -1;

    public int getNumeroPregunta() {
        return numeroPregunta;
    }

    public void setNumeroPregunta(int numeroPregunta) {
        this.numeroPregunta = numeroPregunta;
    }

    /** Creates new form PanelPreguntaCuestionario */
    public PanelPreguntaCuestionario() {
        // initComponents builds the buttons with a bold Dialog font, and the lines below then
        // replace it with plain Arial 10, so this order decides the final font.
        initComponents();
        Font f = new Font("Arial", Font.PLAIN, 10);
        opcion1.setFont(f);
        opcion2.setFont(f);
        opcion3.setFont(f);
        opcion4.setFont(f);
        opcion5.setFont(f);
    }

    /**
     * Touches only the five buttons; unlike setEnabled, the panel's own enabled state is left as
     * it is.
     */
    public void enableAll() {
        getOpcion1().setEnabled(true);
        getOpcion2().setEnabled(true);
        getOpcion3().setEnabled(true);
        getOpcion4().setEnabled(true);
        getOpcion5().setEnabled(true);
    }
    
    public void disableAll() {
        getOpcion1().setEnabled(false);
        getOpcion2().setEnabled(false);
        getOpcion3().setEnabled(false);
        getOpcion4().setEnabled(false);
        getOpcion5().setEnabled(false);
    }    
    
    /**
     * Because the buttons share one ButtonGroup, at most one is selected, so this is true exactly
     * when an answer has been chosen. It is false on a fresh panel, where none is selected.
     */
    public boolean isUnaSeleccion() {
        if (getOpcion1().isSelected())
            return true;
        else if (getOpcion2().isSelected())
            return true;
        else if (getOpcion3().isSelected())
            return true;
        else if (getOpcion4().isSelected())
            return true;
        else if (getOpcion5().isSelected())
            return true;
        return false;
    }

    /**
     * Adds the given listener to each button alongside the internal one from initComponents that
     * records clickEn and notifies, so both run on a click.
     */
    public void registrarListener(ActionListener listener) {
        opcion1.addActionListener(listener);
        opcion2.addActionListener(listener);
        opcion3.addActionListener(listener);
        opcion4.addActionListener(listener);
        opcion5.addActionListener(listener);
    }

    /**
     * The text goes to the multiline label, which fills the left 278 pixels of the panel.
     */
    public void setPregunta(String pregunta) {
        etiquetaMultilinea1.setText(pregunta);
    }

    public String getPregunta() {
        return etiquetaMultilinea1.getText();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Putting all five buttons in buttonGroup1 makes selecting one clear the others.
        buttonGroup1 = new javax.swing.ButtonGroup();
        opcion2 = new javax.swing.JRadioButton();
        opcion5 = new javax.swing.JRadioButton();
        etiquetaMultilinea1 = new cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea();
        opcion3 = new javax.swing.JRadioButton();
        opcion1 = new javax.swing.JRadioButton();
        opcion4 = new javax.swing.JRadioButton();

        buttonGroup1.add(opcion2);
        opcion2.setFont(new java.awt.Font("Dialog", 1, 10));
        // Centered horizontal text with top vertical position draws each button's text above its
        // circle; a non-opaque button lets the panel background show through.
        opcion2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        opcion2.setOpaque(false);
        opcion2.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        opcion2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                opcion2ActionPerformed(evt);
            }
        });

        buttonGroup1.add(opcion5);
        opcion5.setFont(new java.awt.Font("Dialog", 1, 10));
        opcion5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        opcion5.setOpaque(false);
        opcion5.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        opcion5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                opcion5ActionPerformed(evt);
            }
        });

        // Every handler follows the same path: the anonymous listener calls
        // opcionNActionPerformed, which calls clickEnN, which sets clickEn and notifies.
        etiquetaMultilinea1.setAlignConstant(1);

        buttonGroup1.add(opcion3);
        opcion3.setFont(new java.awt.Font("Dialog", 1, 10));
        opcion3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        opcion3.setOpaque(false);
        opcion3.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        opcion3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                opcion3ActionPerformed(evt);
            }
        });

        buttonGroup1.add(opcion1);
        opcion1.setFont(new java.awt.Font("Dialog", 1, 10));
        opcion1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        opcion1.setName("opcion1"); // NOI18N
        opcion1.setOpaque(false);
        opcion1.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        opcion1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                opcion1ActionPerformed(evt);
            }
        });

        buttonGroup1.add(opcion4);
        opcion4.setFont(new java.awt.Font("Dialog", 1, 10));
        opcion4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        opcion4.setOpaque(false);
        opcion4.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        opcion4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                opcion4ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Left to right: a container gap, the label at a fixed 278 pixels, then the five buttons
        // separated by gaps of 18, 18, 29, 42 and 34. The trailing container gap stretches, so
        // extra width collects on the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 278, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(opcion1)
                .addGap(18, 18, 18)
                .addComponent(opcion2)
                .addGap(29, 29, 29)
                .addComponent(opcion3)
                .addGap(42, 42, 42)
                .addComponent(opcion4)
                .addGap(34, 34, 34)
                .addComponent(opcion5)
                .addContainerGap(23, Short.MAX_VALUE))
        );
        // The label spans the full height (preferred 58). The buttons share one row 19 pixels from
        // the top, with a stretchable gap below them.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(etiquetaMultilinea1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 58, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(opcion1)
                    .addComponent(opcion2)
                    .addComponent(opcion3)
                    .addComponent(opcion4)
                    .addComponent(opcion5))
                .addContainerGap(18, Short.MAX_VALUE))
        );
    }

    public javax.swing.ButtonGroup getButtonGroup1() {
        return buttonGroup1;
    }

    public void setButtonGroup1(javax.swing.ButtonGroup buttonGroup1) {
        this.buttonGroup1 = buttonGroup1;
    }

    private void opcion1ActionPerformed(java.awt.event.ActionEvent evt) {
        clickEnPrimero();
    }

    private void opcion2ActionPerformed(java.awt.event.ActionEvent evt) {
        clickEnSegundo();
    }

    private void opcion3ActionPerformed(java.awt.event.ActionEvent evt) {
        clickEnTercero();
    }

    private void opcion4ActionPerformed(java.awt.event.ActionEvent evt) {
        clickEnCuarto();
    }

    private void opcion5ActionPerformed(java.awt.event.ActionEvent evt) {
        clickEnQuinto();
    }

    /**
     * Each clickEn method first stores the option number and then notifies. The receiver of
     * notificar can therefore already read the new value through getClickEn on the panel it gets.
     */
    private void clickEnPrimero() {
        clickEn = 1;
        notificacion.notificar(this);
    }

    private void clickEnSegundo() {
        clickEn = 2;
        notificacion.notificar(this);
    }

    private void clickEnTercero() {
        clickEn = 3;
        notificacion.notificar(this);
    }

    private void clickEnCuarto() {
        clickEn = 4;
        notificacion.notificar(this);
    }

    private void clickEnQuinto() {
        clickEn = 5;
        notificacion.notificar(this);
    }

    private javax.swing.ButtonGroup buttonGroup1;
    private cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea etiquetaMultilinea1;
    private javax.swing.JRadioButton opcion1;
    private javax.swing.JRadioButton opcion2;
    private javax.swing.JRadioButton opcion3;
    private javax.swing.JRadioButton opcion4;
    private javax.swing.JRadioButton opcion5;

    public JRadioButton getOpcion1() {
        return opcion1;
    }

    public void setOpcion1(JRadioButton opcion1) {
        this.opcion1 = opcion1;
    }

    public JRadioButton getOpcion2() {
        return opcion2;
    }

    public void setOpcion2(JRadioButton opcion2) {
        this.opcion2 = opcion2;
    }

    public JRadioButton getOpcion3() {
        return opcion3;
    }

    public void setOpcion3(JRadioButton opcion3) {
        this.opcion3 = opcion3;
    }

    public JRadioButton getOpcion4() {
        return opcion4;
    }

    public void setOpcion4(JRadioButton opcion4) {
        this.opcion4 = opcion4;
    }

    public JRadioButton getOpcion5() {
        return opcion5;
    }

    public void setOpcion5(JRadioButton opcion5) {
        this.opcion5 = opcion5;
    }

    public Notificacion getNotificacion() {
        return notificacion;
    }

    public void setNotificacion(Notificacion notificacion) {
        this.notificacion = notificacion;
    }

    public int getClickEn() {
        return clickEn;
    }

    /**
     * Values 1 to 5, as getClickEn gives them, select that option. Any other value is stored
     * without touching the buttons. setSelected fires no ActionEvent, so this never reaches
     * notificacion.
     */
    public void setClickEn(int clickEn) {
        // The stored value and the shown selection change together only for 1 to 5. For example,
        // -1 resets clickEn but leaves any previous button selected.
        this.clickEn = clickEn;
        if (clickEn == 1) {
            opcion1.setSelected(true);
        } else if (clickEn == 2) {
            opcion2.setSelected(true);
        } else if (clickEn == 3) {
            opcion3.setSelected(true);
        } else if (clickEn == 4) {
            opcion4.setSelected(true);
        } else if (clickEn == 5) {
            opcion5.setSelected(true);
        }
    }

    @Override
    public void setEnabled(boolean b) {
        // Unlike enableAll and disableAll, this also changes the panel's own enabled state, so
        // callers toggling the whole panel should use this method.
        super.setEnabled(b);
        opcion1.setEnabled(b);
        opcion2.setEnabled(b);
        opcion3.setEnabled(b);
        opcion4.setEnabled(b);
        opcion5.setEnabled(b);
    }
}
