/*
 * A titled drop target built from three stacked labels: a bold caption, a bordered label that
 * carries the LabelTransferHandler set in the constructor, and a "Quitar" label that clears the
 * bordered label's text on click. The question panels bind their model to that text through the
 * textoArrastradoLabel bean property. setEnabled mirrors the panel's state onto the Quitar label,
 * so a disabled panel ignores clearing clicks; the ControlConFeedback callbacks do nothing here.
 */
package cl.talvorix.custom.paneles.descripcionDelEmplazamiento;

import cl.talvorix.controles.ControlConFeedback;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Validator;

public class EtiquetaRecibeDrop extends JPanel implements ControlConFeedback {

    private boolean actualizarTickets;
    
    private JLabel jLabel1;
    private JLabel quitarLabel;
    private JLabel textoArrastradoLabel;

    public EtiquetaRecibeDrop() {
        initComponents();
        // Installed after initComponents because the label must exist first; a label swapped in
        // later through setTextoArrastradoLabel does not get this handler.
        textoArrastradoLabel.setTransferHandler(new LabelTransferHandler());
    }
    
    public String getLabel(){
        return jLabel1.getText();
    }
    
    public void setLabel(String label){
        jLabel1.setText(label);
    }


    private void initComponents() {

        jLabel1 = new JLabel();
        textoArrastradoLabel = new JLabel();
        quitarLabel = new JLabel();

        setOpaque(false);
        // Zero rows and one column: the labels stack vertically in the order they are added, which
        // is caption, dropped text, then Quitar.
        setLayout(new GridLayout(0, 1));

        // Style 1 is Font.BOLD; the placeholder text is replaced through setLabel.
        jLabel1.setFont(new Font("DejaVu Sans", 1, 13)); // NOI18N
        jLabel1.setText("jLabel1");
        add(jLabel1);

        textoArrastradoLabel.setText("jLabel2");
        textoArrastradoLabel.setBorder(BorderFactory.createLineBorder(Color.gray));
        add(textoArrastradoLabel);

        quitarLabel.setText("Quitar");
        quitarLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                quitarLabelMouseClicked(evt);
            }
        });
        add(quitarLabel);
    }

    private void quitarLabelMouseClicked(MouseEvent evt) {
        // A disabled label still gets clicks; a read-only panel keeps its value.
        if (quitarLabel.isEnabled()) {
            clickClean();
        }
    }

    @Override
    public void quitarFeedback() {
    }

    @Override
    public void fijarFeedback(Validator.Result validationResult) {
    }

    @Override
    public boolean isActualizarTickets() {
        return actualizarTickets;
    }

    public void setActualizarTickets(boolean actualizar) {
        actualizarTickets = actualizar;
    }

    @Override
    public void desligar(Binding binding, Validator.Result validationResult) {
        // no necesario en este panel
    }

    /**
     * Beans Binding reaches the dropped text through this getter via ${textoArrastradoLabel.text},
     * so renaming it breaks the bindings in the question panels.
     */
    public JLabel getTextoArrastradoLabel() {
        return textoArrastradoLabel;
    }

    public void setTextoArrastradoLabel(JLabel textoArrastradoLabel) {
        this.textoArrastradoLabel = textoArrastradoLabel;
    }
    
    /**
     * An empty string, not null, is what a cleared target holds afterwards.
     */
    private void clickClean(){
        this.textoArrastradoLabel.setText("");
    }

    public JLabel getQuitarLabel() {
        return quitarLabel;
    }

    public void setQuitarLabel(JLabel quitarLabel) {
        this.quitarLabel = quitarLabel;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // JComponent.setEnabled does not cascade to children, so the Quitar label is toggled
        // explicitly; its enabled state is what quitarLabelMouseClicked checks.
        super.setEnabled(enabled);
        this.quitarLabel.setEnabled(enabled);
    }


}
