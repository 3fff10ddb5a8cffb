/*
 * Panel of check boxes, one per string given to setValores, that caps how many can be ticked at
 * the value from setMaximoElementos. Each box's action event adjusts a running count in
 * elementosSeleccionados. That count is written to the lower label and compared with the maximum
 * by activarODesactivar, which locks the unticked boxes at the cap and releases them below it.
 * After each user change the optional Notificacion receives this panel. setValores must run before
 * configurarDesdeModelo, because boxes are created only there.
 */
package cl.talvorix.controles.seleccionConMaximo;

import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.notificacion.Notificacion;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class SeleccionConMaximo extends JPanel implements ActionListener {

    private Vector<String> valores;
    private Vector<JCheckBox> checks;
    /**
     * Stays 0 until setMaximoElementos is called; with 0, the first tick already reaches the cap.
     */
    private int maximoElementos;
    /**
     * The running count is changed by cambioEnSeleccion and recomputed by configurarDesdeModelo.
     * It can exceed maximoElementos when the model ticks more boxes than allowed.
     */
    private int elementosSeleccionados;
    /**
     * Optional receiver told after each user change; when it is null, no one is notified.
     */
    private Notificacion paraNofificar;
    private String textoElemento;
    private String textoUnSeleccionado;
    private String textoVariosSeleccionados;
    /**
     * Two-column grid holding the boxes, with rows added as needed; for example, five values give
     * three rows.
     */
    private JPanel contenedorChecks;
    private EtiquetaMultilinea etiquetaMultilinea1;
    private EtiquetaMultilinea etiquetaMultilinea2;

    /**
     * Ticks the boxes whose text matches an entry. The count is taken from the boxes ticked
     * afterwards, so duplicates and names without a box are not counted.
     * Boxes already ticked but not listed stay ticked and are counted.
     */
    public void configurarDesdeModelo(Vector<String> seleccionados) {
        System.out.println("configura el modelo!!!!!!!!!! ");
        elementosSeleccionados = 0;
        for (String s : seleccionados) {
            for (JCheckBox ch : checks) {
                if (ch.getText().equals(s)) {
                    // The box is enabled before ticking because activarODesactivar may have locked
                    // it. setSelected fires no action event, so neither cambioEnSeleccion nor the
                    // notifier runs here.
                    if (!ch.isSelected()) {
                        ch.setEnabled(true);
                        ch.setSelected(true);
                    }
                }
            }
        }

        // Example: with a maximum of 2, three matching names give a count of 3; the label shows 3
        // and activarODesactivar locks every other box.
        elementosSeleccionados = getSeleccionados().size();
        etiquetaMultilinea2.setText("Ya ha seleccionado " + elementosSeleccionados + " elementos.");
        activarODesactivar();


    }
    /**
     * Componente notificable
     * @return Notificacion
     */
    public Notificacion getParaNofificar() {
        return paraNofificar;
    }

    public void setParaNofificar(Notificacion paraNofificar) {
        this.paraNofificar = paraNofificar;
    }

    public SeleccionConMaximo() {
        initComponents();
        elementosSeleccionados = 0;
        // Created after initComponents; setValores and every loop over the boxes depend on it.
        checks = new Vector();
    }

    public int getMaximoElementos() {
        return maximoElementos;
    }

    public void setMaximoElementos(int maximoElementos) {
        this.maximoElementos = maximoElementos;
        // Only the field and label change; current boxes are not relocked until the next change or
        // activarTodo.
        etiquetaMultilinea1.setText("Usted puede seleccionar hasta "
            + maximoElementos + " elementos.");
    }

    public Vector<String> getValores() {
        return valores;
    }

    /**
     * Boxes are appended without clearing, so a second call adds another set. New boxes start
     * enabled whatever the current count.
     */
    public void setValores(Vector<String> valores) {
        this.valores = valores;
        Font f = new Font("Arial", Font.PLAIN, 12);
        for (String s : valores) {
            JCheckBox jc = new JCheckBox(s);
            jc.addActionListener(this);
            jc.setOpaque(false);
            jc.setFont(f);
            jc.setText(s);
            contenedorChecks.add(jc);
            checks.add(jc);
        }
    }

    private void cambioEnSeleccion(JCheckBox jc) {
        if (jc.isSelected()) {
            // The count moves by the direction of the change rather than by recounting, so it
            // stays right only if each tick and untick passes through here.
            elementosSeleccionados++;
        } else {
            elementosSeleccionados--;
        }
        etiquetaMultilinea2.setText("Ya ha seleccionado " + elementosSeleccionados
            + " elementos.");
        activarODesactivar();
        // The receiver is called last, after the label and locks are updated, so getSeleccionados
        // already shows the new state.
        if (paraNofificar != null) {
            paraNofificar.notificar(this);
        }

    }

    /**
     * A count at or above the maximum locks the unticked boxes; a lower count re-enables every
     * box.
     */
    public void activarODesactivar() {
        // Example: with a maximum of 3, the third tick gives 3 >= 3 and disables the unticked
        // boxes; one untick gives 2 and enables them again.
        if (elementosSeleccionados >= maximoElementos) {
            for (JCheckBox j : checks) {
                if (j.isSelected() == false) {
                    j.setEnabled(false);
                    j.getModel().setEnabled(false);
                }
            }
        } else {
            for (JCheckBox j : checks) {
                if (j.isEnabled() == false) {
                    j.setEnabled(true);
                }
            }
        }
        this.updateUI();
    }

    private void initComponents() {

        etiquetaMultilinea1 = new EtiquetaMultilinea();
        contenedorChecks = new JPanel();
        etiquetaMultilinea2 = new EtiquetaMultilinea();

        setOpaque(false);

        etiquetaMultilinea1.setText("Usted puede seleccionar hasta ");

        contenedorChecks.setOpaque(false);
        contenedorChecks.setLayout(new GridLayout(0, 2));

        etiquetaMultilinea2.setText("Ya ha seleccionado");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(etiquetaMultilinea1, GroupLayout.DEFAULT_SIZE, 398,
            Short.MAX_VALUE)
            .addComponent(contenedorChecks, GroupLayout.DEFAULT_SIZE,
            398, Short.MAX_VALUE)
            .addComponent(etiquetaMultilinea2, GroupLayout.DEFAULT_SIZE,
            398, Short.MAX_VALUE));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE,
            20, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(
            LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(contenedorChecks, GroupLayout.DEFAULT_SIZE,
            150, Short.MAX_VALUE)
            .addPreferredGap(
            LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(etiquetaMultilinea2, GroupLayout.PREFERRED_SIZE, 18,
            GroupLayout.PREFERRED_SIZE)
            .addContainerGap()));
    }

    public void actionPerformed(ActionEvent e) {
        // Only the boxes built in setValores register this listener, so the source is always one
        // of them.
        JCheckBox jc = (JCheckBox) e.getSource();
        cambioEnSeleccion(jc);
    }

    public Vector<String> getSeleccionados() {
        // A new vector is built on each call, with texts in box order, which is the order passed
        // to setValores.
        Vector<String> s = new Vector();
        for (JCheckBox j : checks) {
            if (j.isSelected()) {
                s.add(j.getText());
            }
        }
        return s;
    }

    public void desactivarTodo() {
        // Ticks and the count are unchanged; activarTodo later restores the lock.
        for (JCheckBox j : checks) {
            j.setEnabled(false);
        }
    }

    public void activarTodo() {
        for (JCheckBox j : checks) {
            j.setEnabled(true);
        }
        // Reapplies the cap, so boxes beyond it are locked again after being enabled above.
        activarODesactivar();
    }

    public String getTextoElemento() {
        return textoElemento;
    }

    public void setTextoElemento(String textoElemento) {
        this.textoElemento = textoElemento;
    }

    public String getTextoUnSeleccionado() {
        return textoUnSeleccionado;
    }

    public void setTextoUnSeleccionado(String textoUnSeleccionado) {
        this.textoUnSeleccionado = textoUnSeleccionado;
    }

    public String getTextoVariosSeleccionados() {
        return textoVariosSeleccionados;
    }

    public void setTextoVariosSeleccionados(String textoVariosSeleccionados) {
        this.textoVariosSeleccionados = textoVariosSeleccionados;
    }

    @Override
    public void setEnabled(boolean b) {
        // Swing does not pass the enabled state to child components, so the boxes keep theirs;
        // desactivarTodo is what stops input.
        super.setEnabled(b);
        etiquetaMultilinea1.setEnabled(b);
        etiquetaMultilinea2.setEnabled(b);
        contenedorChecks.setEnabled(b);
    }
}
