/*
 * Lets the user pick a region, then one of its provinces, then one of its comunas, from three
 * cascading combo boxes, and shows a code built from those choices in a label. Each combo's action
 * listener clears the next combo, puts a null entry first and refills it from the selected item's
 * collection, so choices flow from top to bottom. The three listeners share the code pieces held
 * in vRegion, vProvincia and vComuna, and each rewrites the label from them. setRegiones is what
 * gives the first combo its entries; nothing else in this class fills it.
 */
package cl.talvorix.custom.paneles.localizacion;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Comuna;
import cl.talvorix.arqueo.persistencia.Provincia;
import cl.talvorix.arqueo.persistencia.Region;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.controles.preguntaPequena.PanelPreguntaPequena;
import cl.talvorix.custom.renderers.ComunaRenderer;
import cl.talvorix.custom.renderers.ProvinciaRenderer;
import cl.talvorix.custom.renderers.RegionRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Validator;

public class ComunaProvinciaRegionPanel extends PanelPreguntaPequena implements ActionListener {

    /**
     * Only stored and returned by isAccionActiva and setAccionActiva; no other member here reads
     * it.
     */
    private boolean accionActiva = false;
    /**
     * Two-digit region code, set when a region is chosen; the province and comuna listeners
     * prepend it, so a region must be chosen before either of them builds the label.
     */
    private String vRegion;
    /**
     * Province code as its plain decimal string, with no padding; set when a province is chosen
     * and read by the comuna listener.
     */
    private String vProvincia;
    /**
     * Comuna code padded to two digits, so 3 becomes "03" and 12 stays "12".
     */
    private String vComuna;
    /**
     * Shows the composed code, rewritten on each region, province or comuna selection.
     */
    private JLabel codigoLocalizacion;
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1;
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena2;
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena3;
    private JLabel jLabel1;

    public ComunaProvinciaRegionPanel() {
        initComponents();
        this.comboGenericoPreguntaPequena1.getCombobox().setRenderer(new RegionRenderer());
        this.comboGenericoPreguntaPequena2.getCombobox().setRenderer(new ProvinciaRenderer());
        this.comboGenericoPreguntaPequena3.getCombobox().setRenderer(new ComunaRenderer());
        this.comboGenericoPreguntaPequena1
                .getCombobox()
                .addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        JComboBox x = (JComboBox) e.getSource();
                        if (x == null) {
                            return;
                        }
                        Region region = (Region) x.getSelectedItem();
                        // The province list is cleared and re-seeded with a blank entry before the
                        // null check, so choosing the blank region still leaves the province combo
                        // with only that blank entry.
                        comboGenericoPreguntaPequena2.getCombobox().removeAllItems();
                        comboGenericoPreguntaPequena2.getCombobox().addItem(null);
                        if (region == null) {
                            return;
                        }
                        fijarCodigoRegion(region);


                        for (Provincia p : region.getProvinciaCollection()) {
                            comboGenericoPreguntaPequena2.getCombobox().addItem(p);
                        }
                        comboGenericoPreguntaPequena2.getCombobox().updateUI();
                    }

                    // Pads the region code to two digits and shows it followed by "000", so region
                    // 5 gives "05000" and region 13 gives "13000".
                    private void fijarCodigoRegion(Region region) {
                        vRegion = String.valueOf(region.getCodigoRegion());
                        if (region.getCodigoRegion() < 10) {
                            vRegion = "0" + String.valueOf(region.getCodigoRegion());
                        } else {
                            vRegion = String.valueOf(region.getCodigoRegion());
                        }
                        codigoLocalizacion.setText(String.valueOf(vRegion + "000"));


                    }
                });

        // When a province is chosen, the comuna combo is refilled from that province's comunas and
        // the label shows region, province code and "00"; with region "05" and province 1 it reads
        // "05100".
        this.comboGenericoPreguntaPequena2
                .getCombobox().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                Arqueo.getInstancia().getEntidadArqueologica();
                JComboBox x = (JComboBox) e.getSource();
                if (x != null) {

                    Provincia provincia = (Provincia) x.getSelectedItem();
                    // As with the region combo, the clear happens before the null check, so a
                    // blank province leaves the comuna combo with only a blank entry while the
                    // label keeps its previous text.
                    comboGenericoPreguntaPequena3.getCombobox().removeAllItems();
                    comboGenericoPreguntaPequena3.getCombobox().addItem(null);
                    if (provincia == null) {
                        return;
                    }
                    vProvincia = String.valueOf(provincia.getCodigoProvincia());

                    codigoLocalizacion.setText(vRegion.concat(vProvincia + "00"));
                    for (Comuna c : provincia.getComunaCollection()) {
                        comboGenericoPreguntaPequena3.getCombobox().addItem(c);
                    }

                    comboGenericoPreguntaPequena3.getCombobox().updateUI();
                }
            }
        });

        // The label becomes region, province and padded comuna; region "05", province "1" and
        // comuna 3 give "05103", and comuna 12 gives "05112".
        this.comboGenericoPreguntaPequena3.getCombobox().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                Arqueo.getInstancia().getEntidadArqueologica();
                JComboBox x = (JComboBox) e.getSource();
                if (x != null) {
                    Comuna comuna = (Comuna) x.getSelectedItem();
                    // A blank comuna returns early, so vComuna and the label keep their last
                    // values.
                    if (comuna == null) {
                        return;
                    }
                    if (comuna.getCodigoComuna() < 10) {
                        vComuna = "0" + String.valueOf(comuna.getCodigoComuna());
                    } else {
                        vComuna = String.valueOf(comuna.getCodigoComuna());
                    }

                    codigoLocalizacion.setText(vRegion.concat(vProvincia.concat(vComuna)));
                }
            }
        });
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Disables only the three combos and leaves the panel's own enabled state as it is, unlike
     * setEnabled.
     */
    public void disableAll() {
        comboGenericoPreguntaPequena1.setEnabled(false);
        comboGenericoPreguntaPequena2.setEnabled(false);
        comboGenericoPreguntaPequena3.setEnabled(false);
    }

    public void enableAll() {
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds the three labelled combos, the caption and the code label, stacked vertically by
        // GroupLayout; the code label is fixed at 80 wide by 16 high.
        comboGenericoPreguntaPequena1 = new cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena();
        comboGenericoPreguntaPequena2 = new cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena();
        comboGenericoPreguntaPequena3 = new cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena();
        codigoLocalizacion = new JLabel();
        jLabel1 = new JLabel();

        comboGenericoPreguntaPequena1.setActualizarTickets(true);
        comboGenericoPreguntaPequena1.setText("Región");

        comboGenericoPreguntaPequena2.setActualizarTickets(true);
        comboGenericoPreguntaPequena2.setText("Provincia");

        comboGenericoPreguntaPequena3.setActualizarTickets(true);
        comboGenericoPreguntaPequena3.setText("Comuna");

        // Opaque with a white background so the code sits on a visible white box even while it is
        // empty.
        codigoLocalizacion.setBackground(new Color(255, 255, 255));
        codigoLocalizacion.setBorder(null);
        codigoLocalizacion.setOpaque(true);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel1.setText("Código subdere");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addGroup(
                layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(comboGenericoPreguntaPequena3, GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(comboGenericoPreguntaPequena2, GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(comboGenericoPreguntaPequena1, GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)).addComponent(jLabel1).addComponent(codigoLocalizacion, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)).addContainerGap(160, Short.MAX_VALUE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(comboGenericoPreguntaPequena2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(comboGenericoPreguntaPequena3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel1).addGap(9, 9, 9).addComponent(codigoLocalizacion, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE).addContainerGap(21, Short.MAX_VALUE)));
    }

    public void fijarFeedback(Validator.Result validationResult) {
    }

    public void desligar(Binding b, Validator.Result validationResult) {
    }

    public boolean isAccionActiva() {
        return accionActiva;
    }

    public void setAccionActiva(boolean accionActiva) {
        this.accionActiva = accionActiva;
    }

    /**
     * Puts a blank entry first so "no region" can be chosen, then each region in list order, and
     * seeds the other two combos with a blank entry; items are appended without clearing, so each
     * call adds to what is already there.
     */
    public void setRegiones(List<Region> regiones) {
        comboGenericoPreguntaPequena1.getCombobox().addItem(null);
        for (Region r : regiones) {
            comboGenericoPreguntaPequena1.getCombobox().addItem(r);
        }

        comboGenericoPreguntaPequena2.getCombobox().addItem(null);
        comboGenericoPreguntaPequena3.getCombobox().addItem(null);
    }

    public ComboGenericoPreguntaPequena getComboGenericoPreguntaPequena1() {
        return comboGenericoPreguntaPequena1;
    }

    /**
     * The replacement is not added to the layout and gets none of the constructor's renderers or
     * listeners; the existing listeners read these fields when they fire, so they act on whichever
     * combo the field holds at that moment.
     */
    public void setComboGenericoPreguntaPequena1(ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1) {
        this.comboGenericoPreguntaPequena1 = comboGenericoPreguntaPequena1;
    }

    public ComboGenericoPreguntaPequena getComboGenericoPreguntaPequena2() {
        return comboGenericoPreguntaPequena2;
    }

    public void setComboGenericoPreguntaPequena2(ComboGenericoPreguntaPequena comboGenericoPreguntaPequena2) {
        this.comboGenericoPreguntaPequena2 = comboGenericoPreguntaPequena2;
    }

    public ComboGenericoPreguntaPequena getComboGenericoPreguntaPequena3() {
        return comboGenericoPreguntaPequena3;
    }

    public void setComboGenericoPreguntaPequena3(ComboGenericoPreguntaPequena comboGenericoPreguntaPequena3) {
        this.comboGenericoPreguntaPequena3 = comboGenericoPreguntaPequena3;
    }

    /**
     * Applies the state to the panel itself and then to each of the three combos.
     */
    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        comboGenericoPreguntaPequena1.setEnabled(b);
        comboGenericoPreguntaPequena2.setEnabled(b);
        comboGenericoPreguntaPequena3.setEnabled(b);
    }
}
