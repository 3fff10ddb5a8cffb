/*
 * Edits one RegistroTerrenoGabinete: a responsible person and a date for terreno, and the same
 * pair for gabinete. Each date is typed as separate year, month and day boxes. When any of these
 * boxes loses focus, the matching cambiarFecha method validates the parts and writes them into a
 * read-only date box as year+month+day, with 9s in place of any part that is missing or rejected.
 * iniciar binds the two responsible boxes and the two read-only date boxes to the record's
 * properties through a BindingGroup, so setObjeto has to be called before iniciar. errorAlLlenar
 * then checks the bound record for empty values.
 */
package cl.talvorix.custom.paneles.agregarEditar.registroFuentes;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.comun.binding.conversores.ConversorFecha;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorFecha;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class RegistroFuentesPAET extends AbstractPanelPregunta {

    /**
     * The record the bindings read and write. The constructor gives it a default instance so it is
     * not null before setObjeto replaces it, and getObjeto returns it.
     */
    private RegistroTerrenoGabinete objeto;

    public RegistroFuentesPAET() {
        initComponents();
        objeto = new RegistroTerrenoGabinete();
        // "99999999" is the all-unknown composite, "9999" + "99" + "99", which is the same text
        // cambiarFecha produces when no part is valid.
        textoFechaRegistroTerreno.getCuadroTexto().setText("99999999");
        textoFechaRegistroGabinete.getCuadroTexto().setText("99999999");
        // Read-only, so the composed date can only change through the year, month and day boxes
        // and their focus listeners.
        textoFechaRegistroTerreno.getCuadroTexto().setEditable(false);
        textoFechaRegistroGabinete.getCuadroTexto().setEditable(false);
        
        // Every part box recomputes its whole date on focus loss, so the date box reflects all
        // three parts no matter which one was edited last.
        textoDiaRegistroTerreno.getCuadroTexto().addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                cambiarFechaRegistroTerreno(evt);
                // Diagnostic output only. It prefixes "0" before checking, so "5" is checked as
                // "05" (valid) and an empty box as "0" (invalid), and it changes nothing.
                System.out.println("Dia Invalido: " + validaDia("0"+textoDiaRegistroTerreno.getCuadroTexto().getText()));
            }
        });

        textoMesRegistroTerreno.getCuadroTexto().addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                cambiarFechaRegistroTerreno(evt);
            }
        });

        textoAnioRegistroTerreno.getCuadroTexto().addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                cambiarFechaRegistroTerreno(evt);
            }
        });
        
        // The gabinete boxes mirror the terreno ones, feeding cambiarFechaRegistroGabinete.
        textoDiaRegistroGabinete.getCuadroTexto().addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                cambiarFechaRegistroGabinete(evt);
            }
        });

        textoMesRegistroGabinete.getCuadroTexto().addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                cambiarFechaRegistroGabinete(evt);
            }
        });

        textoAnioRegistroGabinete.getCuadroTexto().addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                cambiarFechaRegistroGabinete(evt);
            }
        });
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        adjuntarArchivo1 = new cl.talvorix.controles.adjuntarArchivo.AdjuntarArchivo();
        cuadroTextoPreguntaPequena2 = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();
        cuadroTextoPreguntaPequena4 = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();
        textoMesRegistroTerreno = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();
        textoAnioRegistroTerreno = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();
        textoDiaRegistroTerreno = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();
        textoMesRegistroGabinete = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();
        textoAnioRegistroGabinete = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();
        textoDiaRegistroGabinete = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();
        textoFechaRegistroTerreno = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();
        textoFechaRegistroGabinete = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();

        setOpaque(false);

        cuadroTextoPreguntaPequena2.setCuadroDeTexto(cuadroTextoPreguntaPequena2.getCuadroTexto());
        cuadroTextoPreguntaPequena2.setText("Responsable del registro en terreno");

        cuadroTextoPreguntaPequena4.setText("Responsable del registro en gabinete");

        textoMesRegistroTerreno.setText("Mes");

        textoAnioRegistroTerreno.setText("Año");

        textoDiaRegistroTerreno.setText("Dia");

        textoMesRegistroGabinete.setText("Mes");

        textoAnioRegistroGabinete.setText("Año");

        textoDiaRegistroGabinete.setText("Dia");

        textoFechaRegistroTerreno.setCuadroDeTexto(textoFechaRegistroTerreno.getCuadroTexto());
        textoFechaRegistroTerreno.setText("Formato ISO");

        textoFechaRegistroGabinete.setText("Formato ISO");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the responsible and date boxes share one stretchable column, and each
        // date's year, month and day boxes sit side by side at 44 px.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(textoFechaRegistroTerreno, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                        .addComponent(textoFechaRegistroGabinete, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                        .addComponent(cuadroTextoPreguntaPequena4, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                        .addComponent(cuadroTextoPreguntaPequena2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(textoAnioRegistroTerreno, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(textoMesRegistroTerreno, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(textoDiaRegistroTerreno, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(textoAnioRegistroGabinete, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(textoMesRegistroGabinete, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(textoDiaRegistroGabinete, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, each group stacks as responsible box, then the year/month/day row, then the
        // composed date, with the terreno group above the gabinete group.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(cuadroTextoPreguntaPequena2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(textoAnioRegistroTerreno, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textoMesRegistroTerreno, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textoDiaRegistroTerreno, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(textoFechaRegistroTerreno, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22)
                .addComponent(cuadroTextoPreguntaPequena4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(textoAnioRegistroGabinete, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textoMesRegistroGabinete, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textoDiaRegistroGabinete, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(textoFechaRegistroGabinete, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Builds the terreno date text from its three part boxes. Each part starts as 9s and is
     * replaced only by a value that passes its check. For example, year "2015", month "3" and an
     * empty day give "2015" + "03" + "99" = "20150399".
     */
    private void cambiarFechaRegistroTerreno(java.awt.event.FocusEvent evt) {

        String dia = "99";
        String mes = "99";
        String anio = "9999";
        

        // validaDia accepts any integer from 1 to 31, so both "7" and "07" pass. A two-character
        // text is kept as it is, and a one-character text is padded with "0", so "7" becomes "07".
        // A text such as "007" passes validaDia but has neither length, so the day stays "99"
        // while the box keeps "007".
        if (validaDia(textoDiaRegistroTerreno.getCuadroTexto().getText())) {
            if (textoDiaRegistroTerreno.getCuadroTexto().getText().length() == 2 && validaDia(textoDiaRegistroTerreno.getCuadroTexto().getText())) {
                dia=textoDiaRegistroTerreno.getCuadroTexto().getText();

            } else {
                if (textoDiaRegistroTerreno.getCuadroTexto().getText().length() == 1 && validaTexto("0"+textoDiaRegistroTerreno.getCuadroTexto().getText())) {

                    dia ="0"+textoDiaRegistroTerreno.getCuadroTexto().getText();
                }
            }
            System.out.println("Dia Valido");

        } else {
            System.out.println("Dia Invalido");
            // A rejected day, such as "32", "ab" or an empty box, is cleared, and the date keeps
            // "99" for the day.
            textoDiaRegistroTerreno.getCuadroTexto().setText("");
        }
        
        // The month follows the same rules with a range of 1 to 12, so "3" becomes "03" and "13"
        // clears the box.
        if (validaMes(textoMesRegistroTerreno.getCuadroTexto().getText())) {
            if (textoMesRegistroTerreno.getCuadroTexto().getText().length() == 2 && validaMes(textoMesRegistroTerreno.getCuadroTexto().getText())) {
                mes=textoMesRegistroTerreno.getCuadroTexto().getText();

            } else {
                if (textoMesRegistroTerreno.getCuadroTexto().getText().length() == 1 && validaTexto("0"+textoMesRegistroTerreno.getCuadroTexto().getText())) {
                    mes="0"+textoMesRegistroTerreno.getCuadroTexto().getText();
                }
            }
            System.out.println("Mes Valido");

        } else {
            System.out.println("Mes Invalido");
            textoMesRegistroTerreno.getCuadroTexto().setText("");
        }
        
        // The year is taken only when it is exactly four characters and parses as an int.
        // Otherwise it stays "9999", and the year box is never cleared.
        if (textoAnioRegistroTerreno.getCuadroTexto().getText().length() == 4 && validaTexto(textoAnioRegistroTerreno.getCuadroTexto().getText())) {
            anio=textoAnioRegistroTerreno.getCuadroTexto().getText();
        }
        // This writes into the bound date box. The binding set up in iniciar connects this text to
        // the record's fechaRegistroTerreno.
        textoFechaRegistroTerreno.getCuadroTexto().setText(anio + mes + dia);
    }
    
    /**
     * Same steps as cambiarFechaRegistroTerreno, applied to the gabinete boxes and writing into
     * textoFechaRegistroGabinete.
     */
    private void cambiarFechaRegistroGabinete(java.awt.event.FocusEvent evt) {

        String dia = "99";
        String mes = "99";
        String anio = "9999";
        

        // Day from 1 to 31, padded to two characters when one was typed. Anything rejected clears
        // the box and leaves "99".
        if (validaDia(textoDiaRegistroGabinete.getCuadroTexto().getText())) {
            if (textoDiaRegistroGabinete.getCuadroTexto().getText().length() == 2 && validaDia(textoDiaRegistroGabinete.getCuadroTexto().getText())) {
                dia=textoDiaRegistroGabinete.getCuadroTexto().getText();

            } else {
                if (textoDiaRegistroGabinete.getCuadroTexto().getText().length() == 1 && validaTexto("0"+textoDiaRegistroGabinete.getCuadroTexto().getText())) {

                    dia ="0"+textoDiaRegistroGabinete.getCuadroTexto().getText();
                }
            }
            System.out.println("Dia Valido");

        } else {
            System.out.println("Dia Invalido");
            textoDiaRegistroGabinete.getCuadroTexto().setText("");
        }
        
        // Month from 1 to 12, with the same padding and clearing as the day.
        if (validaMes(textoMesRegistroGabinete.getCuadroTexto().getText())) {
            if (textoMesRegistroGabinete.getCuadroTexto().getText().length() == 2 && validaMes(textoMesRegistroGabinete.getCuadroTexto().getText())) {
                mes=textoMesRegistroGabinete.getCuadroTexto().getText();

            } else {
                if (textoMesRegistroGabinete.getCuadroTexto().getText().length() == 1 && validaTexto("0"+textoMesRegistroGabinete.getCuadroTexto().getText())) {
                    mes="0"+textoMesRegistroGabinete.getCuadroTexto().getText();
                }
            }
            System.out.println("Mes Valido");

        } else {
            System.out.println("Mes Invalido");
            textoMesRegistroGabinete.getCuadroTexto().setText("");
        }
        
        // Only a four-character parsable year replaces "9999".
        if (textoAnioRegistroGabinete.getCuadroTexto().getText().length() == 4 && validaTexto(textoAnioRegistroGabinete.getCuadroTexto().getText())) {
            anio=textoAnioRegistroGabinete.getCuadroTexto().getText();
        }
        textoFechaRegistroGabinete.getCuadroTexto().setText(anio + mes + dia);
    }

    /**
     * True exactly when Integer.parseInt succeeds. So "", null, letters and values beyond int
     * range such as "99999999999" give false, while a leading sign is accepted.
     */
    private boolean validaTexto(String text) {
        try {
            Integer.valueOf(Integer.parseInt(text));

            return true;
        } catch (Exception e) {

            return false;

        }
    }

    /**
     * The range check does not depend on the month, so "31" is accepted whatever month is typed.
     * "0" and "00" are rejected.
     */
    private boolean validaDia(String dia) {
        if (validaTexto(dia)) {
            Integer diaInt = Integer.parseInt(dia);
            if (diaInt >= 1 && diaInt <= 31) {
                return true;
            }
            
        }
        return false;
    }
    
    /**
     * Accepts 1 to 12, so "1" and "01" both pass.
     */
    private boolean validaMes(String mes) {
        if (validaTexto(mes)) {
            Integer mesInt = Integer.parseInt(mes);
            if (mesInt >= 1 && mesInt <= 12) {
                return true;
            }
        }
        return false;
    }
    /**
     * Rebuilds all bindings against the current objeto. Unbinding the previous group first means a
     * second call does not leave the old record bound alongside the new one.
     */
    @Override
    public void iniciar() {
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding b = null;

        objeto.getResponsableRegistroTerreno();
        b = UtilidadesBinding.getBindingTextoSinConversor(objeto, "${responsableRegistroTerreno}", cuadroTextoPreguntaPequena2, "${cuadroTexto.text}");
        grupo.addBinding(b);

        // The date boxes bind through ValidadorFecha and ConversorFecha, unlike the responsible
        // boxes, which bind their text directly.
        b = UtilidadesBinding.getBindingTexto(new ValidadorFecha(), new ConversorFecha(), objeto, "${fechaRegistroTerreno}", textoFechaRegistroTerreno, "${cuadroTexto.text}", 50, false);
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoSinConversor(objeto, "${responsableRegistroGabinete}", cuadroTextoPreguntaPequena4, "${cuadroTexto.text}");
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTexto(new ValidadorFecha(), new ConversorFecha(), objeto, "${fechaRegistroGabinete}", textoFechaRegistroGabinete, "${cuadroTexto.text}", 50, false);
        grupo.addBinding(b);

        // The panel registers itself as listener, so it receives the events of every binding in
        // the group.
        grupo.addBindingListener(this);
        grupo.bind();

    }

    /**
     * Nothing to release: the bindings stay active until iniciar runs again.
     */
    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }
    
    /**
     * Disables all ten input boxes: both responsible boxes and, for each date, the year, month and
     * day boxes plus the composed date box.
     */
    @Override
    public void desactivar() {
        cuadroTextoPreguntaPequena2.setEnabled(false);
        textoAnioRegistroTerreno.setEnabled(false);
        textoMesRegistroTerreno.setEnabled(false);
        textoDiaRegistroTerreno.setEnabled(false);
        textoFechaRegistroTerreno.setEnabled(false);

        cuadroTextoPreguntaPequena4.setEnabled(false);
        textoAnioRegistroGabinete.setEnabled(false);
        textoMesRegistroGabinete.setEnabled(false);
        textoDiaRegistroGabinete.setEnabled(false);
        textoFechaRegistroGabinete.setEnabled(false);
    }
    
    /**
     * Returns the same message when any of the four record values trims to empty, and null when
     * all are filled. It reads the record, not the boxes, so only what reached the record through
     * the bindings counts. A composed date such as "99999999" is not empty and passes this check.
     */
    @Override
    public String errorAlLlenar() {
        String mensajeVacio = "Se debe llenar todos los campos.";
        if(objeto.getResponsableRegistroTerreno().trim().isEmpty()){
            return mensajeVacio;
        }
        if(objeto.getFechaRegistroTerreno().trim().isEmpty()){
            return mensajeVacio;
        }
        if(objeto.getResponsableRegistroGabinete().trim().isEmpty()){
            return mensajeVacio;
        }
        if(objeto.getFechaRegistroGabinete().trim().isEmpty()){
            return mensajeVacio;
        }
        return null;
    }

    // <editor-fold defaultstate="collapsed" desc="Variables Declaration">//GEN-BEGIN:variables
    private cl.talvorix.controles.adjuntarArchivo.AdjuntarArchivo adjuntarArchivo1;
    /**
     * By the bindings in iniciar, cuadroTextoPreguntaPequena2 holds the terreno responsible and
     * cuadroTextoPreguntaPequena4 holds the gabinete responsible.
     */
    private cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena2;
    private cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena4;
    private cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena textoAnioRegistroGabinete;
    private cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena textoAnioRegistroTerreno;
    private cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena textoDiaRegistroGabinete;
    private cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena textoDiaRegistroTerreno;
    private cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena textoFechaRegistroGabinete;
    private cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena textoFechaRegistroTerreno;
    private cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena textoMesRegistroGabinete;
    private cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena textoMesRegistroTerreno;
    // End of variables declaration//GEN-END:variables

    public void setObjeto(RegistroTerrenoGabinete objeto) {
        // Only the reference changes. The boxes stay bound to the previous record until iniciar
        // runs again.
        this.objeto = objeto;
    }

    public RegistroTerrenoGabinete getObjeto() {
        // Returns the instance the bindings edited, which is the value the dialog returns on
        // accept.
        return objeto;
    }
    
}
