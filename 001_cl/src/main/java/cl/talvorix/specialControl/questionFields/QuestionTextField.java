/*
 * Shows a question label and a counter label above a one-line text field. setMaxValue installs a
 * TextFieldLimiter document sized by the maximum and writes the counter as countLabel followed by
 * the maximum in brackets. A key listener added in the constructor rewrites the counter on every
 * key release using the characters left. setCountLabel only stores the caption, so it shows after
 * the next setMaxValue call or key release.
 */
package cl.talvorix.specialControl.questionFields;

import cl.talvorix.specialControl.textFields.TextFieldLimiter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class QuestionTextField extends JPanel {

    private int maxValue;
    private String countLabel;
    private JLabel maxLabel;
    private JLabel menssageLabel;
    private JTextField questionArea;

    public QuestionTextField() {
        initComponents();
        countLabel = "contador";
        // Listening on release means the field's text already includes the keystroke. Text changed
        // without a key event, for example through setText, leaves the counter stale until the
        // next release.
        questionArea.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                editMaxLabel(e);
            }
        });
    }

    private void initComponents() {

        this.questionArea = new JTextField();
        this.maxLabel = new JLabel();
        this.menssageLabel = new JLabel();

        this.maxLabel.setText("()");

        this.menssageLabel.setText("¿Pregunta?");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(this.questionArea, -1, 376, 32767)
                                        .addContainerGap())
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(this.menssageLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 283, 32767)
                                        .addComponent(this.maxLabel)
                                        .addGap(23, 23, 23))))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.maxLabel)
                                .addComponent(this.menssageLabel))
                        .addGap(18, 18, 18)
                        .addComponent(this.questionArea, -2, -1, -2)
                        .addContainerGap(25, 32767))
        );
    }

    /**
     * Set countLabel before this call, since the counter text is built here; for example,
     * "contador" with max 100 gives "contador (100)". Replacing the document drops the field's
     * previous Document.
     */
    public void setMaxValue(int max) {
        maxValue = max;
        questionArea.setDocument(new TextFieldLimiter(max));

        maxLabel.setText(countLabel + " (" + maxValue + ")");

    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMenssageLabel(String texto) {
        menssageLabel.setText(texto);
    }

    public String getMenssageLabel() {
        return menssageLabel.getText();
    }

    public void setCountLabel(String texto) {
        countLabel = texto;

    }

    public String getCountLabel() {
        return countLabel;
    }

    /**
     * For example, max 100 with 30 characters gives "contador (70)". Before setMaxValue, maxValue
     * is 0, so five typed characters show "contador (-5)".
     */
    private void editMaxLabel(KeyEvent e) {
        int reg = maxValue - questionArea.getText().length();
        maxLabel.setText(getCountLabel() + " (" + reg + ")");
    }

    /**
     * Passes the enabled state to the text field as well, so disabling the panel also blocks
     * typing.
     */
    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        questionArea.setEnabled(enable);
    }
}
