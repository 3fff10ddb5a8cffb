package cl.talvorix.controles.edad;

import java.awt.Font;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * Panel que permite seleccionar años y meses.
 */
public class PanelEdad extends javax.swing.JPanel 
{
	/**
	 * Creates new form PanelEdad
	 */
	public PanelEdad() {
		// initComponents gives the spinners default models. The bounded models below replace them,
		// so this order matters.
		initComponents();

		// Years run from 0 to 100 and months from 0 to 12, both starting at 0 in steps of 1. Month
		// 12 is allowed and nothing carries it into the years, so 1 year 0 months and 0 years 12
		// months stay distinct.
		SpinnerModel yearModel = new SpinnerNumberModel(0, 0, 100, 1);
		SpinnerModel monthModel = new SpinnerNumberModel(0, 0, 12, 1);

		monthSpinner.setModel(monthModel);
		yearSpinner.setModel(yearModel);
	}

	/**
	 * Deshabilita los spinner de años y meses.
	 */
	public void disableAll()
	{
		// This leaves the panel itself enabled, unlike setEnabled(false).
		yearSpinner.setEnabled(false);
		monthSpinner.setEnabled(false);
	}

	/**
	 * Habilita los componentes del formulario.
	 */
	public void enableAll()
	{
		yearSpinner.setEnabled(true);
		monthSpinner.setEnabled(true);
	}

	// <editor-fold defaultstate="collapsed" desc="initComponents">
	private void initComponents() {

		jLabel1 = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		yearSpinner = new javax.swing.JSpinner();
		monthSpinner = new javax.swing.JSpinner();

		setOpaque(false);

		jLabel1.setFont(new Font("Arial", Font.PLAIN, 12));
		jLabel1.setText("Años");

		jLabel2.setFont(new Font("Arial", Font.PLAIN, 12));
		jLabel2.setText("Meses");

		yearSpinner.setFont(new Font("Arial", Font.PLAIN, 12));

		monthSpinner.setFont(new Font("Arial", Font.PLAIN, 12));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// The middle gap prefers 57 pixels and can stretch, pushing the month label and spinner to
		// the right.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(jLabel1)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(yearSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, 54, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 57, Short.MAX_VALUE)
				.addComponent(jLabel2)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(monthSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addComponent(yearSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addComponent(monthSpinner, javax.swing.GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
				.addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE))
		);
	}// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Variables declaration - do not modify">
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JSpinner monthSpinner;
	private javax.swing.JSpinner yearSpinner;
	// End of variables declaration//GEN-END:variables
	// </editor-fold>

	/**
	 * Obtiene el spinner correspondiente a la cantidad de
	 * meses.
	 * @return <code>JSpinner</code>
	 */
	public JSpinner getMonthSpinner()
	{
		return monthSpinner;
	}

	/**
	 * Establece el spinner correspondiente a la cantidad de
	 * meses.
	 * @param monthSpinner <code>JSpinner</code>
	 */
	public void setMonthSpinner(JSpinner monthSpinner)
	{
		// Only the reference is swapped. The layout keeps the original spinner, and the new one
		// does not get the 0 to 12 model.
		this.monthSpinner = monthSpinner;
	}

	/**
	 * Obtiene el spinner correspondiente a la cantidad de
	 * años.
	 * @return <code>JSpinner</code>
	 */
	public JSpinner getYearSpinner()
	{
		return yearSpinner;
	}

	/**
	 * Establece el spinner correspondiente a la cantidad de
	 * años.
	 * @param yearSpinner <code>JSpinner</code>
	 */
	public void setYearSpinner(JSpinner yearSpinner)
	{
		// As with the month spinner, the new one is not laid out and does not get the 0 to 100
		// model.
		this.yearSpinner = yearSpinner;
	}

	/**
	 * @param b Habilita o deshabilita los spinner año y mes
	 */
	@Override
    public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		
		yearSpinner.setEnabled(b);
		monthSpinner.setEnabled(b);
	}
}
