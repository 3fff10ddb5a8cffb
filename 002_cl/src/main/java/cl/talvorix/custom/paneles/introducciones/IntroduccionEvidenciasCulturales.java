package cl.talvorix.custom.paneles.introducciones;

/**
 * Introducción de la sección Evidencias culturales; título y texto vienen del menú.
 */
public class IntroduccionEvidenciasCulturales extends IntroduccionRegistroYFuentes {
}
