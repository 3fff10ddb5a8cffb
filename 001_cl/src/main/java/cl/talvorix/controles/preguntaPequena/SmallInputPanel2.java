/*
 * Builds a labeled input row: a fixed-width caption on the left, an input container with a warning
 * icon beside it, and error and warning lines beneath. The input is chosen by setType or appended
 * by subclasses through addToContainer, and getRigthComponent returns the first child. Validation
 * results are routed by their error code to one of the two message lines, and isFilledRigth then
 * reads which lines are showing. Clicking the icon opens a message dialog owned by the frame given
 * to setMainForm. printChildren supplies a custom print of just the caption and the input.
 */
package cl.talvorix.controles.preguntaPequena;

import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.specialControl.celular.CelularPanel;
import cl.talvorix.specialControl.email.EmailPanel;
import cl.talvorix.specialControl.telefono.TelefonoPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.Validator;

public class SmallInputPanel2 extends JPanel {

    private int type;
    
    private String disabledInput;
    
    private JTextField disabledTextField;
    
    /**
     * Owner passed to the dialog opened from the warning icon; null unless setMainForm was called.
     */
    private JFrame mainForm;
    
    private JLabel errorLabel;
    
    private JPanel inputContainer;
    
    private JLabel label;
    
    /**
     * Warning icon next to the input. It is made visible at construction and on every handled
     * result, and nothing here hides it.
     */
    private JLabel rightWarning;
    
    private JLabel warningLabel;

    /** Creates new form SmallInputPanel2 */
    public SmallInputPanel2() {
        initComponents();
        rightWarning.setVisible(true);
        errorLabel.setVisible(false);
        warningLabel.setVisible(false);
    }

    public void setMainForm(JFrame mf) {
        mainForm = mf;
    }
    
    public String getDisabledInput() {
        return disabledInput;
    }
    
    /**
     * Updates the read-only field if setType(6) already built it; otherwise the text is stored and
     * applied when that field is built.
     */
    public void setDisabledInput(String disabledInput) {
        this.disabledInput = disabledInput;
        if (disabledTextField != null) {
            disabledTextField.setText(disabledInput);
        }
    }
    
    public JPanel getInputContainer() {
        return inputContainer;
    }
    
    public void setInputContainer(JPanel inputContainer) {
        this.inputContainer = inputContainer;
    }
    
    /**
     * Uses the error code, not the description, to choose the line. A String code equal to "error"
     * or "warning", ignoring case, shows that line with the description as its text and hides the
     * other. Any other code, or a non-String one such as null, leaves all labels unchanged.
     */
    public void setFeedback(Validator.Result validationResult) {
        if (!(validationResult.getErrorCode() instanceof String)) {
            return;
        }
        String s = (String) validationResult.getErrorCode();
        if (s.equalsIgnoreCase("error")) {
            errorLabel.setVisible(true);
            warningLabel.setVisible(false);
            rightWarning.setVisible(true);
            errorLabel.setText(validationResult.getDescription());
        } else if (s.equalsIgnoreCase("warning")) {
            errorLabel.setVisible(false);
            rightWarning.setVisible(true);
            warningLabel.setVisible(true);
            warningLabel.setText(validationResult.getDescription());
        }
    }
    
    /**
     * Hides only the two message lines; the warning icon stays visible.
     */
    public void removeFeedback() {
        errorLabel.setVisible(false);
        warningLabel.setVisible(false);
    }
    
    public void setText(String s) {
        label.setText(s);
    }
    
    public String getText() {
        return label.getText();
    }
    
    public int getType() {
        return type;
    }
    
    /**
     * Clears the container first. Codes 1, 3, 4, 5, 6 and 7 add, in that order, a text field, an
     * EmailPanel, a TelefonoPanel, a CelularPanel, a read-only field filled from disabledInput, or
     * an empty JComboBox. Any other code leaves the container empty.
     */
    public void setType(int type) {
        this.type = type;
        inputContainer.removeAll();
        if (type == 1) {
            inputContainer.add(new JTextField());
        } else if (type == 3) {
            inputContainer.add(new EmailPanel());
        } else if (type == 4) {
            inputContainer.add(new TelefonoPanel());
        } else if (type == 5) {
            inputContainer.add(new CelularPanel());
        } else if (type == 6) {
            disabledTextField = new JTextField();
            disabledTextField.setText(disabledInput);
            disabledTextField.setEditable(false);
            inputContainer.add(disabledTextField);
        } else if (type == 7) {
            inputContainer.add(new JComboBox());
        }
    }
    
    public void addToContainer(Component component) {
        inputContainer.add(component);
    }
    
    /**
     * Index 0 is the first component added; with an empty container this throws
     * ArrayIndexOutOfBoundsException.
     */
    public Component getRigthComponent() {
        return inputContainer.getComponents()[0];
    }
    
    /**
     * Prints only the caption at the origin and the input container 170 px to the right, skipping
     * the icon and message lines. The translate back restores the Graphics origin so the caller's
     * later drawing is not shifted.
     */
    @Override
    public void printChildren(Graphics gd) {
        label.print(gd);
        gd.translate(170, 0);
        inputContainer.print(gd);
        gd.translate(-170, 0);
    }
    
    /**
     * True only while neither message line is visible, so it tracks the last feedback call, not
     * the input's text.
     */
    public boolean isFilledRigth() {
        return !(warningLabel.isVisible() || errorLabel.isVisible());
    }
    
    private void initComponents() {
        label = new JLabel();
        inputContainer = new JPanel();
        rightWarning = new JLabel();
        errorLabel = new JLabel();
        warningLabel = new JLabel();
        
        setOpaque(false);
        
        // Style 0 is Font.PLAIN.
        label.setFont(new Font("Arial", 0, 12));
        label.setText("Nombre");
        
        inputContainer.setOpaque(false);
        inputContainer.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                inputContainerFocusLost(evt);
            }
        });
        
        inputContainer.setLayout(new BoxLayout(inputContainer, BoxLayout.LINE_AXIS));
        
        rightWarning.setFont(new Font("Arial", 0, 11));
        // The icon and both message images are loaded from the classpath, where getResource
        // returns null for a path that is absent.
        rightWarning.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/sercotec/specialControl/images/dialog-warning.png")));
        rightWarning.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                rightWarningMouseClicked(evt);
            }
        });
        
        errorLabel.setFont(new Font("Arial", 0, 11));
        errorLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/sercotec/specialControl/images/dialog-error.png")));
        errorLabel.setText("jLabel1");
        
        warningLabel.setFont(new Font("Arial", 0, 11));
        warningLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/sercotec/specialControl/images/dialog-warning.png")));
        warningLabel.setText("jLabel1");
        
        // Horizontally the caption is fixed at 159 px, followed by a column that stacks the error
        // line, a row holding the input (default 228) and the icon (default 39), and the warning
        // line. Vertically the caption, icon and input share the first row, with the input
        // preferring 23 px, followed by the error line and a 34 px warning line.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(label, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(errorLabel, GroupLayout.DEFAULT_SIZE, 297, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(inputContainer, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(rightWarning, GroupLayout.DEFAULT_SIZE, 39, Short.MAX_VALUE)
                .addContainerGap())
                .addComponent(warningLabel, GroupLayout.DEFAULT_SIZE, 297, Short.MAX_VALUE))));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(label, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(rightWarning, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(inputContainer, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(errorLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(warningLabel, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)));
    }

    private void inputContainerFocusLost(FocusEvent evt) {
    }

    /**
     * Builds a DialogoCerrar with mainForm as owner and a fixed message about entering a landline
     * or mobile contact number, sizes it to 350 by 150 and shows it.
     */
    private void rightWarningMouseClicked(MouseEvent evt) {
        String s = "Debe asegurar el ingreso de un número de contacto ya sea de teléfono fijo o celular.";
        DialogoCerrar cd = new DialogoCerrar(mainForm, true, s);
        cd.setSize(new Dimension(350,150));
        cd.setVisible(true);
    }
    
}
