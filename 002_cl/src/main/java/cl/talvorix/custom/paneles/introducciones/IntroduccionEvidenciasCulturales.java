package cl.talvorix.custom.paneles.introducciones;

/**
 * Intro of the Evidencias culturales section; the menu supplies its title and text.
 */
public class IntroduccionEvidenciasCulturales extends IntroduccionRegistroYFuentes {
}
