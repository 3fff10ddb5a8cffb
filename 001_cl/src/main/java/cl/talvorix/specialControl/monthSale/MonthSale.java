/*
 * Lays out a caption label beside a MoneyControl and hands the update-tickets flag and the enable
 * and disable calls on to that control. The caption text goes in and out through setLabelText and
 * getLabelText. Each delegating method reads the moneyControl field when it is called, so after
 * setMoneyControl they act on the new control, while the layout still holds the one built in
 * initComponents.
 */
package cl.talvorix.specialControl.monthSale;

import cl.talvorix.specialControl.moneyControl.MoneyControl;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class MonthSale extends JPanel {

    private JLabel jLabel1;
    private MoneyControl moneyControl;

    public MonthSale() {
        initComponents();
    }

    boolean isUpdateTickets() {
        return getMoneyControl().isUpdateTickets();
    }

    public void setUpdateTickets(boolean updateTickets) {
        getMoneyControl().setUpdateTickets(updateTickets);
    }


    public void setLabelText(String texto) {
        jLabel1.setText(texto);
    }

    public String getLabelText() {
        return jLabel1.getText();
    }

    private void initComponents() {
        this.jLabel1 = new JLabel();
        this.moneyControl = new MoneyControl();

        // Transparent, so the parent's background shows behind the label and the control.
        setOpaque(false);

        this.jLabel1.setFont(new java.awt.Font("Arial", 0, 12));
        this.jLabel1.setText("jLabel1");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally the label is fixed at 86 px and the money control at 128 px, with the
        // standard related gap between them; -2 means preferred size for both minimum and maximum.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(this.jLabel1, -2, 86, -2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.moneyControl, -2, 128, -2))
        );
        // Vertically the money control can stretch from 36 px up to 32767, while the label stays
        // 24 px at the top with a stretchable gap below it.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(this.moneyControl, -1, 36, 32767)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(this.jLabel1, -2, 24, -2)
                                .addContainerGap(-1, 32767))
        );
    }

    public MoneyControl getMoneyControl() {
        return moneyControl;
    }

    public void setMoneyControl(MoneyControl moneyControl) {
        this.moneyControl = moneyControl;
    }

    public void disableAll() {
        moneyControl.disableAll();
    }
    public void enableAll(){
        moneyControl.enableAll();
    }
}
