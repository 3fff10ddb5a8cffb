/*
 * Holds one small question text box labelled for an entry number and turns its contents into a
 * search fragment through FiltroI. getQuery reads the box on every call. It returns a QueryPart
 * whose first string is empty and whose second is a like condition on e.codigoIngreso, or two
 * empty strings when the box holds only whitespace or nothing.
 */
package cl.talvorix.custom.paneles.busqueda;

import cl.talvorix.arqueo.acciones.busqueda.QueryPart;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;

public class FiltroCodigoIngreso extends javax.swing.JPanel implements FiltroI {

    public FiltroCodigoIngreso() {
        initComponents();
    }

    // VARIABLES DECLARATION
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena1;
    // END OF VARIABLES DECLARATION

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */

    
    private void initComponents() {

        cuadroTextoPreguntaPequena1 = new CuadroTextoPreguntaPequena();

        cuadroTextoPreguntaPequena1.setText("N° Ingreso");
        cuadroTextoPreguntaPequena1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cuadroTextoPreguntaPequena1FocusLost(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cuadroTextoPreguntaPequena1, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(cuadroTextoPreguntaPequena1, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
            );
    }

    private void cuadroTextoPreguntaPequena1FocusLost(java.awt.event.FocusEvent evt) {
        
    }

    @Override
    public QueryPart getQuery() {
        
        // The text is read fresh on each call, so the result reflects whatever is in the box at
        // that moment.
        String textoNombre = cuadroTextoPreguntaPequena1.getCuadroTexto().getText();
        
        // Only this check trims; the pattern below keeps the raw text, so typing ' 7 ' searches
        // for '% 7 %'.
        if (textoNombre.trim().isEmpty()) {
            return new QueryPart("", "");
        }
        String q1 = "";
        String w1=" e.codigoIngreso " ;
        
        
        
        
        // quotes are doubled so the typed text stays inside the literal
        w1+="like '%"+textoNombre.replace("'", "''")+"%'";
        
        // Typing 12'A yields the second part " e.codigoIngreso like '%12''A%'" with an empty first
        // part.
        return new QueryPart(q1, w1);

        
    }
}
