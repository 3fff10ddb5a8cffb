/*
 * Panel showing a centred bold title above a multiline text block, with the text inset 40 pixels
 * on the left, right and bottom by an empty border. GroupLayout stretches both across the full
 * width, keeps the title 56 pixels high with a 12 pixel gap, and lets the text panel take the
 * remaining height. Accessors expose both labels and their text, and setEnabled passes the state
 * to both.
 */
package cl.talvorix.specialControl.introductionAnimationText;

import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * class used to display some information
 * make usage of EtiquetaMultilinea.java
 * with this it will display:
 *  - a title and a description for the subject
 *  - the description inside a bordered panel
 *
 */
public class IntroductionAnimationText extends JPanel {
    
    protected JLabel jLabel1;
    private JPanel jPanel1;
    protected EtiquetaMultilinea multilineLabel1;
    
    public IntroductionAnimationText() {
	initComponents();
    }
    
    private void initComponents() {
	jLabel1 = new JLabel();
	jPanel1 = new JPanel();
	multilineLabel1 = new EtiquetaMultilinea();
	
	setBackground(new Color(254, 254, 254));
	
	// Style 1 is Font.BOLD; the multiline label below uses 0, which is Font.PLAIN.
	jLabel1.setFont(new Font("Arial", 1, 13));
	jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
	jLabel1.setText("jLabel1");
	
	jPanel1.setBorder(BorderFactory.createEmptyBorder(0, 40, 40, 40));
	jPanel1.setOpaque(false);
	jPanel1.setLayout(new BorderLayout());
	
	multilineLabel1.setAlignConstant(1);
	multilineLabel1.setFont(new Font("Arial", 0, 13));
	jPanel1.add(multilineLabel1, BorderLayout.CENTER);
	
	GroupLayout layout = new GroupLayout(this);
	setLayout(layout);
	layout.setHorizontalGroup(
		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(jLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 465, Short.MAX_VALUE)
		.addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 465, Short.MAX_VALUE)
	);
	layout.setVerticalGroup(
		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup()
		    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)
		    .addGap(12, 12, 12)
		    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
		)
	);
    }
    
    public JLabel getJLabel1() {
	return jLabel1;
    }
    
    /**
     * Only the field changes: the label already added to the layout stays on screen, while later
     * calls such as setJLabel1Text act on the new object.
     */
    public void setJLabel1(JLabel jLabel1) {
	this.jLabel1 = jLabel1;
    }
    
    public String getJLabel1Text() {
	return jLabel1.getText();
    }
    
    public void setJLabel1Text(String value) {
	jLabel1.setText(value);
    }
    
    public EtiquetaMultilinea getMultilineLabel1() {
	return multilineLabel1;
    }
    
    /**
     * As with setJLabel1, the displayed component stays in the layout; only the reference changes.
     */
    public void setMultilineLabel1(EtiquetaMultilinea multilineLabel1) {
	this.multilineLabel1 = multilineLabel1;
    }
    
    public String getMultilineLabel1Text() {
	return multilineLabel1.getText();
    }
    
    /**
     * Overload that sets the text of the existing label rather than replacing it.
     */
    public void setMultilineLabel1(String value) {
	multilineLabel1.setText(value);
    }

    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        jLabel1.setEnabled(b);
        multilineLabel1.setEnabled(b);
    }
    
}
