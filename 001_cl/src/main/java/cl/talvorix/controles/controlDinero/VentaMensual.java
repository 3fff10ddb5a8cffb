package cl.talvorix.controles.controlDinero;

import cl.talvorix.controles.ControlConFeedback;

import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Validator;

/**
 * JPanel implementado para el control de valores monetarios
 * relacionados con ventas mensuales.
 */
public class VentaMensual extends JPanel implements ControlConFeedback
{
	/**
	 * The ControlConFeedback feedback methods are empty here, so validation messages never reach
	 * the inner ControlDinero through this panel. Only the ticket flag is forwarded.
	 */
	public VentaMensual()
	{
		initComponents();
	}

	
	/**
	 * No hace nada.
	 * @param b 
	 */
	public void setUpdateTickets(boolean b)
	{	
	}
	
    public void setLabelText(String s)
	{
		jLabel1.setText(s);
	}	
	
	public String getLabelText()
	{
		return jLabel1.getText();
	}
	
	// <editor-fold defaultstate="collapsed" desc="initComponents">
    private void initComponents() {

        jLabel1 = new JLabel();
        moneyControl = new ControlDinero();

        setOpaque(false);

        jLabel1.setFont(new Font("Arial", Font.PLAIN, 12));
        jLabel1.setText("jLabel1");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The label has a fixed width of 86 pixels and the money control 128.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(moneyControl, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(moneyControl, GroupLayout.DEFAULT_SIZE, 36, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Variables declaration - do not modify">
    private JLabel jLabel1;
    private ControlDinero moneyControl;
	// End of variables declaration//GEN-END:variables
	// </editor-fold>

	/**
	 * Devuelve el objeto que almacena el registro
	 * del control de venta mensual.
	 * @return <code>ControlDinero</code>
	 */
	public ControlDinero getMoneyControl() {
		return moneyControl;
	}

	/**
	 * Establece el control base de este panel.
	 * @param moneyControl <code>ControlDinero</code>.
	 */
	public void setMoneyControl(ControlDinero moneyControl) {
		// Only the reference is swapped. The layout keeps showing the control built in
		// initComponents, while enabling and the ticket flag then act on the new one.
		this.moneyControl = moneyControl;
	}
	
	public void disableAll()
	{
		moneyControl.disableAll();
	}

	public void enableAll()
	{
		moneyControl.enableAll();
	}

	//APIs ControlConFeedback
	
	/**
	 * No hace nada, solo cumple con el contrato de la interfaz <code>ControlConFeedback</code>
	 */
	@Override
	public void quitarFeedback()
	{
	}

	/**
	 * No hace nada, solo cumple con el contrato de la interfaz <code>ControlConFeedback</code>
	 * @param validationResult 
	 */
	@Override
	public void fijarFeedback(Validator.Result validationResult)
	{
	}

	/**
	 * @return <code>true</code> si y solo si el control base actualiza los tickets,
	 * según la configuración.
	 */
	@Override
	public boolean isActualizarTickets()
	{
		return getMoneyControl().isUpdateTickets();
	}

	/**
	 * Cambia el valor de la variable que indica si este control debe
	 * actualizar los tickets de acuerdo a la configuración.
	 * @param b indica si este control actualiza los tickets o no.
	 */
	@Override
	public void setActualizarTickets(boolean b)
	{
		// Unlike setUpdateTickets, which does nothing, this forwards to the inner control's flag.
		// isActualizarTickets reads it back from there.
		getMoneyControl().setUpdateTickets(b);
	}

	/**
	 * No hace nada, solo cumple con el contrato de la interfaz <code>ControlConFeedback</code>
	 * @param b
	 * @param r 
	 */
	@Override
	public void desligar(Binding b, Validator.Result r)
	{
	}

	/**
	 * @param b Habilita o deshabilita el panel y el control de dinero
	 */
	@Override
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		
		// JPanel.setEnabled does not reach child components, so the inner control is given the
		// same state.
		moneyControl.setEnabled(b);
	}
}
