/*
 * Provides an abstract labeled input cell: a bold caption above a horizontal input container, with
 * an error line and a warning line stacked below. setType fills the container with one widget
 * chosen by a numeric code, or subclasses append their own through addToContainer, and
 * getRigthComponent reads back the first child. Validation messages arrive as "kind#text" strings
 * through either setFeedback overload, which toggle the two labels. isFilledRigth then reads that
 * visibility as the fill state, and quitarFeedback hides both labels. Concrete subclasses supply
 * the remaining ControlConFeedback methods.
 */
package cl.talvorix.controles.preguntaPequena;

import cl.talvorix.controles.ControlConFeedback;
import cl.talvorix.specialControl.celular.CelularPanel;
import cl.talvorix.specialControl.email.EmailPanel;
import cl.talvorix.specialControl.telefono.TelefonoPanel;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.Validator;

public abstract class PanelPreguntaPequena extends JPanel implements ControlConFeedback {

    /**
     * Last code passed to setType; only getType reads it back.
     */
    private int type;
    /**
     * Text for the read-only field of type 6, kept here so it still applies when setDisabledInput
     * runs before setType(6).
     */
    private String disabledInput;
    /**
     * Null until setType(6) builds it; setDisabledInput pushes text into it only when it exists.
     */
    private JTextField disabledTextField;
    /**
     * Flag stored for ControlConFeedback callers; nothing in this class reads it.
     */
    private boolean actualizarTickets;
    private JLabel errorLabel;
    private JPanel inputContainer;
    protected JLabel label;
    private JLabel warningLabel;

    /** Creates new form PanelPreguntaPequena */
    public PanelPreguntaPequena() {
        initComponents();
        // Both labels start hidden, so a fresh panel reports isFilledRigth() as true until
        // feedback arrives.
        errorLabel.setVisible(false);
        warningLabel.setVisible(false);
    }

    /**
     * Splits the description on '#'. For "error#Campo requerido" the first piece selects the error
     * label, the second becomes its text, and the warning label is hidden; a "warning#..." prefix
     * does the reverse. Any other prefix changes nothing, and a description with no '#' only
     * prints a console notice.
     */
    public void setFeedback(Validator.Result validationResult) {
        String d = validationResult.getDescription();
        if (d.contains("#")) {
            String[] ss = d.split("#");
            if (ss[0].equals("error")) {
                errorLabel.setVisible(true);
                warningLabel.setVisible(false);
                errorLabel.setText(ss[1]);
            } else if (ss[0].equals("warning")) {
                errorLabel.setVisible(false);
                warningLabel.setVisible(true);
                warningLabel.setText(ss[1]);
            }
        } else {
             System.out.println("!!!! se debe migrar este control");
        }
    }


    /**
     * Same parsing as the Validator.Result overload, for callers that already hold the description
     * string.
     */
    public void setFeedback(String d) {

        if (d.contains("#")) {
            String[] ss = d.split("#");
            if (ss[0].equals("error")) {
                errorLabel.setVisible(true);
                warningLabel.setVisible(false);
                errorLabel.setText(ss[1]);
            } else if (ss[0].equals("warning")) {
                errorLabel.setVisible(false);
                warningLabel.setVisible(true);
                warningLabel.setText(ss[1]);
            }
        } else {
             System.out.println("!!!! se debe migrar este control");
        }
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
     * Empties the container before adding, so repeated calls never stack widgets. Code 1 adds a
     * plain text field, 3 an EmailPanel, 4 a TelefonoPanel, 5 a CelularPanel, 6 a non-editable
     * field seeded from disabledInput, and 7 an empty JComboBox. Any other code, including 2,
     * leaves the container empty.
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

    /**
     * Appends after whatever is already there; because getRigthComponent returns index 0, the
     * first component added is the one read back.
     */
    public void addToContainer(Component component) {
        inputContainer.add(component);
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when the container is empty, for example after setType
     * with an unhandled code.
     */
    public Component getRigthComponent() {
        return inputContainer.getComponents()[0];
    }

    /**
     * True only when neither feedback label is showing, so it reflects the last setFeedback or
     * quitarFeedback call rather than the input's content.
     */
    public boolean isFilledRigth() {
        return !(warningLabel.isVisible() || errorLabel.isVisible());
    }

    private void initComponents() {
        label = new JLabel();
        inputContainer = new JPanel();
        errorLabel = new JLabel();
        warningLabel = new JLabel();

        setOpaque(false);

        // Style 1 is Font.BOLD; the caption text is a default that setText replaces.
        label.setFont(new Font("Arial", 1, 12));
        label.setHorizontalAlignment(SwingConstants.LEFT);
        label.setText("Nombre");

        inputContainer.setOpaque(false);
        // The handler it calls has an empty body, so losing focus changes nothing.
        inputContainer.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                inputContainerFocusLost(evt);
            }
        });

        // LINE_AXIS lays the container's children out in a single row.
        inputContainer.setLayout(new BoxLayout(inputContainer, BoxLayout.LINE_AXIS));

        errorLabel.setFont(new Font("Arial", 0, 11));
        errorLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/recursos/imagenes/error.png")));
        errorLabel.setText("jLabel1");

        warningLabel.setFont(new Font("Arial", 0, 11));
        warningLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/recursos/imagenes/warning.png")));
        warningLabel.setText("jLabel1");

        // All four rows share one stretchable column of default width 173. Vertically the caption
        // is fixed at 16 px, followed by a 5 px gap, the input at 20 px, the error line at 22 px,
        // and then the warning line at its preferred height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(label, GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
            .addComponent(inputContainer, GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
            .addComponent(errorLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
            .addComponent(warningLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(label, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(inputContainer, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(errorLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(warningLabel))
        );
    }

    private void inputContainerFocusLost(FocusEvent evt) {
    }

    public String getDisabledInput() {
        return disabledInput;
    }

    public void setDisabledInput(String disabledInput) {
        this.disabledInput = disabledInput;
        if (disabledTextField != null) {
            disabledTextField.setText(disabledInput);
        }
    }

    public JPanel getInputContainer() {
        return inputContainer;
    }

    /**
     * Only swaps the reference: the panel already placed in the layout stays where it is, while
     * later setType and addToContainer calls target the new panel.
     */
    public void setInputContainer(JPanel inputContainer) {
        this.inputContainer = inputContainer;
    }

    /**
     * Hides both labels, which makes isFilledRigth() return true again.
     */
    @Override
    public void quitarFeedback() {
        errorLabel.setVisible(false);
        warningLabel.setVisible(false);
    }

    @Override
    public boolean isActualizarTickets() {
        return actualizarTickets;
    }

    @Override
    public void setActualizarTickets(boolean actualizarTickets) {
        this.actualizarTickets = actualizarTickets;
    }
}
