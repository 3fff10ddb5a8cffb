/*
 * Panel of five checkboxes for archaeological periods whose enabled and selected states follow
 * fixed rules. Checking Indeterminado clears and disables the other four, and Actual and Subactual
 * can be used only while Prehispánico or Histórico is checked. Those rules live in
 * verificarSubcontroles, which runs after construction and on every click of Indeterminado,
 * Prehispánico or Histórico, and which can also ask the tree menu to refresh its tickets. The
 * ControlConFeedback methods do nothing, and getters and setters expose the boxes and two plain
 * flags.
 */
package cl.talvorix.custom.paneles.descripcion;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.controles.ControlConFeedback;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Validator;

public class ComponentePeriodos extends JPanel implements ControlConFeedback {

    /**
     * x1 and x2 are set to false in the constructor and are otherwise only read and written
     * through their getters and setters.
     */
    private boolean x1;
    private Boolean x2;
    /**
     * When true, each verificarSubcontroles run ends with a ticket refresh on the tree menu; it
     * stays false until setActualizarTickets(true) is called.
     */
    private boolean actualizarTickets;
    /**
     * Read once per instance in the constructor, so changing it affects only panels built
     * afterwards.
     */
    public static Color colorFondo = Color.white;

    public ComponentePeriodos() {
        initComponents();

        // Runs after initComponents so colorFondo replaces the white background set there.
        checkBoxIndeterminado.setBackground(colorFondo);
        checkBoxHistorico.setBackground(colorFondo);
        checkBoxPrehispanico.setBackground(colorFondo);
        checkBoxSubactual.setBackground(colorFondo);
        checkBoxActual.setBackground(colorFondo);

        // actualizarTickets is still false here, so the initial rule check never triggers a ticket
        // refresh.
        verificarSubcontroles();
        x1 = false;
        x2 = Boolean.FALSE;
    }

    private void initComponents() {
        checkBoxHistorico = new JCheckBox();
        checkBoxPrehispanico = new JCheckBox();
        checkBoxSubactual = new JCheckBox();
        checkBoxActual = new JCheckBox();
        checkBoxIndeterminado = new JCheckBox();

        setOpaque(false);

        checkBoxHistorico.setBackground(Color.white);
        checkBoxHistorico.setText("Histórico");
        checkBoxHistorico.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                checkBoxHistoricoActionPerformed(evt);
            }
        });

        checkBoxPrehispanico.setBackground(Color.white);
        checkBoxPrehispanico.setText("Prehispánico");
        checkBoxPrehispanico.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                checkBoxPrehispanicoActionPerformed(evt);
            }
        });

        // Subactual and Actual get no action listener, so clicking them neither reruns the rules
        // nor refreshes tickets.
        checkBoxSubactual.setBackground(Color.white);
        checkBoxSubactual.setText("Subactual");

        checkBoxActual.setBackground(Color.white);
        checkBoxActual.setText("Actual");

        checkBoxIndeterminado.setBackground(Color.white);
        checkBoxIndeterminado.setText("Indeterminado");
        checkBoxIndeterminado.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                checkBoxIndeterminadoActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(checkBoxIndeterminado)
                .addGap(35, 35, 35)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(checkBoxPrehispanico)
                    .addComponent(checkBoxHistorico))
                .addGap(42, 42, 42)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(checkBoxSubactual)
                    .addComponent(checkBoxActual))
                .addGap(74, 74, 74))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(checkBoxIndeterminado)
                    .addComponent(checkBoxSubactual)
                    .addComponent(checkBoxPrehispanico))
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(checkBoxActual)
                    .addComponent(checkBoxHistorico))
                .addContainerGap(-1, Short.MAX_VALUE))
        );
    }

    /**
     * Disables all five boxes without touching their selection; setEnabled(true) enables them
     * again.
     */
    public void activar() {
        checkBoxIndeterminado.setEnabled(false);
        checkBoxPrehispanico.setEnabled(false);
        checkBoxHistorico.setEnabled(false);
        checkBoxSubactual.setEnabled(false);
        checkBoxActual.setEnabled(false);
    }

    private void checkBoxPrehispanicoActionPerformed(ActionEvent evt) {
        verificarSubcontroles();
    }

    private void checkBoxHistoricoActionPerformed(ActionEvent evt) {
        verificarSubcontroles();
    }

    private void checkBoxIndeterminadoActionPerformed(ActionEvent evt) {
        verificarSubcontroles();
    }

    /**
     * Applies the rules in two passes. First Indeterminado decides the enabled state of the other
     * four and clears them when it is checked. Then Actual and Subactual are enabled only if
     * Prehispánico or Histórico is checked, which overrides the first pass for those two. Example:
     * with Indeterminado off and Histórico on, all four are enabled; unchecking Histórico with
     * Prehispánico off disables and clears Actual and Subactual.
     */
    private void verificarSubcontroles() {
        boolean habilitado = !checkBoxIndeterminado.isSelected();
        checkBoxPrehispanico.setEnabled(habilitado);
        checkBoxHistorico.setEnabled(habilitado);
        checkBoxActual.setEnabled(habilitado);
        checkBoxSubactual.setEnabled(habilitado);

        // Clearing here also makes prehispanico and historico read false below, so Actual and
        // Subactual end up disabled too.
        if(!habilitado){
            checkBoxPrehispanico.setSelected(false);
            checkBoxHistorico.setSelected(false);
            checkBoxActual.setSelected(false);
            checkBoxSubactual.setSelected(false);
        }

        boolean prehispanico = checkBoxPrehispanico.isSelected();
        boolean historico = checkBoxHistorico.isSelected();

        // Actual y Subactual solo se habilitan si hay un periodo prehispánico o histórico marcado
        boolean habilitarActualSubactual = (prehispanico || historico) && habilitado;
        checkBoxActual.setEnabled(habilitarActualSubactual);
        checkBoxSubactual.setEnabled(habilitarActualSubactual);

        if(!habilitarActualSubactual){
            checkBoxActual.setSelected(false);
            checkBoxSubactual.setSelected(false);
        }


        // Runs on every pass, even when no box changed state.
        if (actualizarTickets) {  
            Arqueo.getInstancia().getMenuArbol().actualizaTickets();
        }
    }
    private javax.swing.JCheckBox checkBoxActual;
    private javax.swing.JCheckBox checkBoxHistorico;
    private javax.swing.JCheckBox checkBoxIndeterminado;
    private javax.swing.JCheckBox checkBoxPrehispanico;
    private javax.swing.JCheckBox checkBoxSubactual;

    public javax.swing.JCheckBox getCheckBoxActual() {
        return checkBoxActual;
    }

    /**
     * Replaces only the field; the box already placed in the layout keeps its listener and
     * position, while the rules go on to use the new reference.
     */
    public void setCheckBoxActual(javax.swing.JCheckBox checkBoxActual) {
        this.checkBoxActual = checkBoxActual;
    }

    public javax.swing.JCheckBox getCheckBoxHistorico() {
        return checkBoxHistorico;
    }

    public void setCheckBoxHistorico(javax.swing.JCheckBox checkBoxHistorico) {
        this.checkBoxHistorico = checkBoxHistorico;
    }

    public javax.swing.JCheckBox getCheckBoxIndeterminado() {
        return checkBoxIndeterminado;
    }

    public void setCheckBoxIndeterminado(javax.swing.JCheckBox checkBoxIndeterminado) {
        this.checkBoxIndeterminado = checkBoxIndeterminado;
    }

    public javax.swing.JCheckBox getCheckBoxSubactual() {
        return checkBoxSubactual;
    }

    public void setCheckBoxSubactual(javax.swing.JCheckBox checkBoxSubactual) {
        this.checkBoxSubactual = checkBoxSubactual;
    }

    /**
     * Both feedback methods and desligar are empty, so validation results never change how this
     * panel looks.
     */
    @Override
    public void quitarFeedback() {
    }

    @Override
    public void fijarFeedback(Validator.Result validationResult) {
    }

    public boolean isActualizarTickets() {
        return actualizarTickets;
    }

    public void setActualizarTickets(boolean actualizarTickets) {
        this.actualizarTickets = actualizarTickets;
    }

    public void desligar(Binding bndng, Validator.Result rslt) {
    }

    public boolean getX1() {
        return x1;
    }

    public void setX1(boolean x1) {
        this.x1 = x1;
    }

    public Boolean getX2() {
        return x2;
    }

    public void setX2(Boolean x2) {
        this.x2 = x2;
    }

    public javax.swing.JCheckBox getCheckBoxPrehispanico() {
        return checkBoxPrehispanico;
    }

    public void setCheckBoxPrehispanico(javax.swing.JCheckBox checkBoxPrehispanico) {
        this.checkBoxPrehispanico = checkBoxPrehispanico;
    }

    /**
     * Enables or disables all five boxes alike, without the rules; for example, setEnabled(true)
     * with Indeterminado checked leaves Prehispánico enabled until a click on one of the three
     * listened boxes reruns verificarSubcontroles.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        checkBoxActual.setEnabled(enabled);
        checkBoxHistorico.setEnabled(enabled);
        checkBoxIndeterminado.setEnabled(enabled);
        checkBoxPrehispanico.setEnabled(enabled);
        checkBoxSubactual.setEnabled(enabled);
    }

}
