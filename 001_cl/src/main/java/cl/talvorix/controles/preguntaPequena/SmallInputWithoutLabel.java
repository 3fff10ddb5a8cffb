/*
 * Builds an uncaptioned input area: a bordered, transparent container that lays its children out
 * in a row, with an error line and a warning line stacked under it. No code here adds components
 * to the container or changes the labels, so both lines show their icon and placeholder text as
 * created.
 */
package cl.talvorix.controles.preguntaPequena;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class SmallInputWithoutLabel extends JPanel {

    private JLabel errorLabel;
    
    private JPanel inputContainer;
    
    private JLabel warningLabel;

    /** Creates new form SmallInputWithoutLabel */
    public SmallInputWithoutLabel() {
        initComponents();
    }

    private void initComponents() {
        errorLabel = new JLabel();
        inputContainer = new JPanel();
        warningLabel = new JLabel();
        
        // Style 0 is Font.PLAIN; the icons come from the classpath, and getResource yields null
        // for a missing path.
        errorLabel.setFont(new Font("Arial", 0, 11));
        errorLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/sercotec/specialControl/images/dialog-error.png")));
        errorLabel.setText("jLabel1");
        
        // A black one-pixel line border frames the input, and setOpaque(false) lets the parent
        // background show through.
        inputContainer.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        inputContainer.setOpaque(false);
        // The handler it calls has an empty body, so losing focus has no effect.
        inputContainer.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                inputContainerFocusLost(evt);
            }
        });
        
        inputContainer.setLayout(new BoxLayout(inputContainer, BoxLayout.LINE_AXIS));
        
        warningLabel.setFont(new Font("Arial", 0, 11));
        warningLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/sercotec/specialControl/images/dialog-warning.png")));
        warningLabel.setText("jLabel1");
        
        // All three rows share one column of default width 229 that stretches with the panel.
        // Vertically the container is fixed at 29 px, followed by the error and warning lines at
        // their preferred heights.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(inputContainer, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                .addComponent(errorLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                .addComponent(warningLabel, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(inputContainer, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(errorLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(warningLabel)));
    }

    private void inputContainerFocusLost(FocusEvent evt) {
    }
    
}
