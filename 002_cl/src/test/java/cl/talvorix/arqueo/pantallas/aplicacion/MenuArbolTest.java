/*
 * Checks the side-menu tree built for a newly opened record. The tests cover the order of
 * sections, the number of questions in each, and each question's panel. They also check that
 * clicking a question makes it current and shows its panel inside the form, and that a question's
 * icon turns to filled once the record gets a name. Each test starts with
 * ProgramaEnPrueba.abrirRegistroNuevo, which starts the program only while no main screen exists
 * and opens a fresh record, so the tests share one Arqueo instance.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.controles.etiquetaMultilineaEspacioEnBlanco.EtiquetaMultilineaEspacioEnBlanco;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;

class MenuArbolTest {

    @Test
    void elMenuListaCadaSeccionConSusPreguntasYSusPaneles() throws Exception {
        ProgramaEnPrueba.abrirRegistroNuevo();
        MenuArbol mt = Arqueo.getInstancia().getMenuArbol();
        TreeNode raiz = (TreeNode) mt.getModel().getRoot();

        List<String> secciones = new ArrayList<String>();
        List<Integer> preguntas = new ArrayList<Integer>();
        // Walks two levels only: the root's children are sections and their children are
        // questions, collected in tree order.
        for (int i = 0; i < raiz.getChildCount(); i++) {
            NodoMenu seccion = (NodoMenu) raiz.getChildAt(i);
            secciones.add(seccion.getNodoMenuXml().getTitulo());
            preguntas.add(seccion.getChildCount());
            for (int j = 0; j < seccion.getChildCount(); j++) {
                NodoMenu pregunta = (NodoMenu) seccion.getChildAt(j);
                assertNotNull(pregunta.getPantallaPregunta(), pregunta.getNodoMenuXml().getTitulo());
                // assertSame requires the very panel object Arqueo hands out for the node, not an
                // equal one.
                assertSame(pregunta.getPantallaPregunta(), Arqueo.getInstancia().getPanelPara(pregunta));
            }
        }
        assertEquals(Arrays.asList("Identificación", "Localización", "Obtención de coordenadas", "Descripción",
                "Descripción del emplazamiento", "Evidencias culturales", "Conservación", "Registro y fuentes"), secciones);
        // Counts pair with the titles above: 4 questions under Identificación through 3 under
        // Registro y fuentes, 42 in all.
        assertEquals(Arrays.asList(4, 8, 4, 5, 8, 6, 4, 3), preguntas);
        // Every menu node is in the tree (none was dropped for lack of its section).
        assertEquals(8 + 42, mt.getArbolPreguntasEmprende().getNodos().size());
        // Pins positions inside sections: index 1 is Localización, whose sixth question (index 5)
        // must be Coordenadas.
        assertEquals("Coordenadas", ((NodoMenu) raiz.getChildAt(1).getChildAt(5)).getNodoMenuXml().getTitulo());
        assertEquals("Registro en terreno y gabinete", ((NodoMenu) raiz.getChildAt(7).getChildAt(0)).getNodoMenuXml().getTitulo());
    }

    @Test
    void unClicEnUnaPreguntaLaMuestraEnLaFicha() throws Exception {
        ProgramaEnPrueba.abrirRegistroNuevo();
        // clic expands the section first if it is collapsed, then sends a press and a release at
        // the centre of the question's row.
        ProgramaEnPrueba.clic("Suelo");

        NodoMenu suelo = ProgramaEnPrueba.nodo("Suelo");
        // The click must make the node the current one in the form's transitions, not just select
        // it in the tree.
        assertSame(suelo, Arqueo.getInstancia().getTransicionesFichaPostulacion().getNodoActual());
        JPanel panel = (JPanel) suelo.getPantallaPregunta();
        // Being a descendant of the form panel is what shows it on screen, and its header must
        // carry the title.
        assertTrue(SwingUtilities.isDescendingFrom(panel, ProgramaEnPrueba.ficha().getPanelFichaPostulacion()));
        assertTrue(ProgramaEnPrueba.textoUnido(panel).contains("Suelo"), "la cabecera muestra el título de la pregunta");
    }

    @Test
    void elTicketJuntoALaPreguntaSigueAErrorAlLlenar() throws Exception {
        EntidadArqueologica ea = ProgramaEnPrueba.abrirRegistroNuevo();
        NodoMenu nodo = ProgramaEnPrueba.nodo("Nombres");
        // A new record has no names, so the icon starts as noFilled. The Nombre is then added
        // straight to the collection, with no save and no UI step, and the rendered icon is
        // expected to follow.
        assertEquals(EtiquetaMultilineaEspacioEnBlanco.noFilled, icono(nodo));

        Nombre nombre = new Nombre();
        nombre.setNombre("Pukara de Quitor");
        ea.getNombreCollection().add(nombre);
        assertEquals(EtiquetaMultilineaEspacioEnBlanco.filled, icono(nodo));
    }

    /**
     * Asks the tree's renderer for the node's cell on the event thread (not selected, not
     * expanded, leaf, row 1, no focus) and takes the icon of its first child label. The
     * one-element array carries the icon out of the lambda.
     */
    private static Icon icono(NodoMenu nodo) throws Exception {
        Icon[] icono = new Icon[1];
        ProgramaEnPrueba.enEdt(() -> {
            MenuArbol mt = Arqueo.getInstancia().getMenuArbol();
            Component c = mt.getCellRenderer().getTreeCellRendererComponent(mt, nodo, false, false, true, 1, false);
            icono[0] = ((JLabel) ((Container) c).getComponent(0)).getIcon();
        });
        return icono[0];
    }

}
