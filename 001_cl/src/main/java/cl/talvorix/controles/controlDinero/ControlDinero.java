package cl.talvorix.controles.controlDinero;

import cl.talvorix.configuracion.colors.Colores;
import cl.talvorix.specialControl.util.MoneyFormater;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.Validator;

/**
 * Control Swing que muestra y valida valores monetarios
 */
public class ControlDinero extends JPanel implements FocusListener
{
	private MoneyFormater mf;		//conversor de valor numérico 
									//a formato de moneda
	private boolean setNoDollar;	//determina si se omite o no el signo
								//'$' en el campo
	
	private boolean invalidData;	//indica si este campo contiene o no
									//datos inválidos
	
	private boolean updateTickets;	//indica si este campo SI actualiza 
									//los tickets en caso de ser modificado	
	
	
	public ControlDinero()
	{							
		// initComponents creates the text field and both labels, so it has to run before the
		// listener and visibility calls below.
		initComponents();
		
		mf = new MoneyFormater();	
		
		textField.addFocusListener(this);
		
		//dejar mensajes de validación inactivos
		warningLabel.setVisible(false);
		errorLabel.setVisible(false);
	}
	
	/**
	 * Determina si se omite o no el signo $ en el campo
	 * @param setNoDollar 
	 */
	public void setNoDollar(boolean setNoDollar)
	{
		this.setNoDollar = setNoDollar;
	}

	// <editor-fold defaultstate="collapsed" desc="initComponents">
	private void initComponents() 
	{
		errorLabel = new JLabel();
		warningLabel = new JLabel();
		textField = new JTextField();

		setOpaque(false);

		errorLabel.setFont(new Font("Arial", Font.PLAIN, 11));
		errorLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/recursos/imagenes/error.png")));
		errorLabel.setText("jLabel1");

		warningLabel.setFont(new Font("Arial", Font.PLAIN, 11));
		warningLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/recursos/imagenes/warning.png")));
		warningLabel.setText("jLabel1");

		textField.setHorizontalAlignment(JTextField.TRAILING);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(errorLabel, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
			.addComponent(warningLabel, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
			.addComponent(textField, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
		);
		// The labels sit below the field, which is fixed at 23 pixels high. GroupLayout honors
		// visibility by default, so hidden labels take no space.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(textField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(errorLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(warningLabel))
		);
	}// </editor-fold>

	@Override
	public void focusGained(FocusEvent e) 
	{
		// Only an empty field is filled, and it ends as "0". Document listeners also see the
		// passing " " as a separate change.
		if(textField.getText().isEmpty())	
		{
			textField.setText(" ");
			textField.setText("0");
		}
	}

	/**
	 * Fuerza el formato del cuadro de texto, al perder el foco
	 * @param e 
	 */
	@Override
	public void focusLost(FocusEvent e) 
	{
		try			//si es o no un número valido
		{
			// Dots, commas and '$' are stripped before parsing, so "$1.234.567" becomes 1234567.
			// Any other character, including a space, makes parsing fail.
			String s = textField.getText();
			s = s.replaceAll("\\.","");
			s = s.replaceAll("\\,","");
			s = s.replaceAll("\\$","");

			Long i = Long.parseLong(s);

			if(setNoDollar)
				textField.setText("" + i);
			else
				textField.setText(mf.format(i.longValue()));
		}
		catch(NumberFormatException nfe)
		{
			// Empty, non-numeric or out-of-range text is replaced by zero. It is shown either
			// plainly or through the formatter, as setNoDollar decides.
			Integer i = 0;

			if(setNoDollar)	
				textField.setText("" + i);
			else
				textField.setText(mf.setFormat(i));
		}
	}
	
	//APIs
	
	/**
	 * Cambia el color de fondo al color que se encuentra en la
	 * instancia del singleton, además de deshabilitar el campo.
	 */
	public void disableAll()
	{
		textField.setBackground(Colores.getInstance().getDisabledColor());
		textField.setEnabled(false);
	}
	
	/**
	 * Deja el fondo del cuadro de texto de color blanco y lo habilita
	 */
	public void enableAll()
	{
		textField.setBackground(Color.WHITE);
		textField.setEnabled(true);
	}	
	
	/**
	 * Elimina y desactiva los mensajes de feedback
	 */
	public void removeFeedback()
	{
		warningLabel.setVisible(false);
		errorLabel.setVisible(false);
		
		invalidData = false;
	}
	
    /**
     * Fija el mensaje de error en este control
     * @param validationResult <code>Result</code> regla de validación
     */
    public void setFeedback(Validator.Result validationResult)
    {
		// Aviso que los datos contenidos por este campo
		//son inválidos
		invalidData = true;	
			
        // invalidData is already true here. Non-String codes, "lengthError" and unknown codes all
        // mark the field invalid and leave the labels as they were.
        if(!(validationResult.getErrorCode() instanceof String)) //si result no es un String 
            return;	
			
        // Codes are compared ignoring case. For "lengthError", the description must be a decimal
        // integer from 0 to the current text length, or parseInt or substring throws.
        String s = (String) validationResult.getErrorCode();
        
        // Si el error es provocado por una cantidad
		//invalida de caracteres
        if(s.equalsIgnoreCase("lengthError"))	
        {
            // Obtiene el número de caracteres permitidos
            Integer i = Integer.parseInt(validationResult.getDescription());
          
            // Elimina los caracteres del final hasta dejar
            //el máximo de caracteres
            textField.setText( textField.getText().substring(0,i) );
          
            return;
        }
      
        // Error and warning are exclusive: showing one hides the other.
        if(s.equalsIgnoreCase("error"))
        {
            errorLabel.setVisible(true);
            warningLabel.setVisible(false);
			
			//escribe el mensaje
            errorLabel.setText(validationResult.getDescription());
        }
        else if(s.equalsIgnoreCase("warning"))
        {
            errorLabel.setVisible(false);
            warningLabel.setVisible(true);
			
			//muestra el warning
            warningLabel.setText(validationResult.getDescription());
        }
    }
	
	// <editor-fold defaultstate="collapsed" desc="Variables declaration - do not modify">
    private JLabel errorLabel;
    private JLabel warningLabel;
    private JTextField textField;
	// End of variables declaration//GEN-END:variables
	// </editor-fold>

	public JTextField getTextField() {
		return textField;
	}

	public void setTextField(JTextField textField) {
		// Only the reference is swapped. The focus listener and the layout still hold the field
		// created in initComponents.
		this.textField = textField;
	}

	public boolean isInvalidData() {
		return invalidData;
	}

	public void setInvalidData(boolean invalidData) {
		this.invalidData = invalidData;
	}

	public boolean isUpdateTickets() {
		return updateTickets;
	}

	public void setUpdateTickets(boolean updateTickets) {
		this.updateTickets = updateTickets;
	}

	/**
	 * @param b Habilita o deshabilita el panel y el cuadro de texto
	 */
	@Override
    public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		
		// JPanel.setEnabled does not reach child components, so the text field is enabled here
		// explicitly.
		textField.setEnabled(b);
	}
}
