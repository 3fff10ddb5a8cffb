package cl.talvorix.custom.paneles.introducciones;

/**
 * Intro of the Descripción del emplazamiento section; the menu supplies its title and text.
 */
public class IntroduccionDescripcionDelEmplazamiento extends IntroduccionRegistroYFuentes {
}
