/*
 * Maps the REGISTRO_TERRENO_GABINETE table to a JPA entity holding who made the field and office
 * records and when, with the dates kept as plain strings. It owns the REGISTRO_FUENTES_ID foreign
 * key to RegistroFuentes, which lists these rows as an inverse collection and deletes them when it
 * is itself removed. Named queries look rows up by key or by an exact match on one text column.
 * Equality uses only the generated key. Load and removal callbacks print to standard output, and
 * the removal callback also increments the shared Arqueo.cuentaDelete counter.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

/**
 * Each findBy query binds one parameter named like its field and compares with =. A date lookup
 * therefore matches only the identical stored string, not a range or the same date written another
 * way.
 */
@Entity
@Table(name = "REGISTRO_TERRENO_GABINETE")
@NamedQueries(value = {
        @NamedQuery(name = "RegistroTerrenoGabinete.findAll", query = "SELECT r FROM RegistroTerrenoGabinete r")
        , @NamedQuery(name = "RegistroTerrenoGabinete.findByIdRegistroTerrenoGabinete", query = "SELECT r FROM RegistroTerrenoGabinete r WHERE r.idRegistroTerrenoGabinete= :idRegistroTerrenoGabinete")
        , @NamedQuery(name = "RegistroTerrenoGabinete.findByResponsableRegistroTerreno", query = "SELECT r FROM RegistroTerrenoGabinete r WHERE r.responsableRegistroTerreno = :responsableRegistroTerreno")
        , @NamedQuery(name = "RegistroTerrenoGabinete.findByFechaRegistroTerreno", query = "SELECT r FROM RegistroTerrenoGabinete r WHERE r.fechaRegistroTerreno = :fechaRegistroTerreno")
        , @NamedQuery(name = "RegistroTerrenoGabinete.findByResponsableRegistroGabinete", query = "SELECT r FROM RegistroTerrenoGabinete r WHERE r.responsableRegistroGabinete = :responsableRegistroGabinete")
        , @NamedQuery(name = "RegistroTerrenoGabinete.findByFechaRegistroGabinete", query = "SELECT r FROM RegistroTerrenoGabinete r WHERE r.fechaRegistroGabinete = :fechaRegistroGabinete")})
public class RegistroTerrenoGabinete implements Serializable {

    private static final long serialVersionUID = 1L;
    // The database assigns the key on insert. No setter exists for it, so it comes only from the
    // database or from the one-argument constructor.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_REGISTRO_TERRENO_GABINETE")
    private Integer idRegistroTerrenoGabinete;
    @Column(name = "RESPONSABLE_REGISTRO_TERRENO")
    private String responsableRegistroTerreno;
    @Column(name = "FECHA_REGISTRO_TERRENO")
    private String fechaRegistroTerreno;
    @Column(name = "FECHA_REGISTRO_GABINETE")
    private String fechaRegistroGabinete;
    @Column(name = "RESPONSABLE_REGISTRO_GABINETE")
    private String responsableRegistroGabinete;
    // This side owns the relationship: setting registroFuentesId is what writes
    // REGISTRO_FUENTES_ID, and null leaves the column null. No cascade is declared, so saving or
    // removing this row never touches the RegistroFuentes.
    @JoinColumn(name = "REGISTRO_FUENTES_ID", referencedColumnName = "ID_REGISTRO_FUENTES")
    @ManyToOne
    private RegistroFuentes registroFuentesId;

    public RegistroTerrenoGabinete() {
    }

    public RegistroTerrenoGabinete(Integer idRegistroTerrenoGabinete) {
        this.idRegistroTerrenoGabinete = idRegistroTerrenoGabinete;
    }

    // Returns the generated key, which stays null until the row has been inserted.
    public Integer getRegistroTerrenoGabineteId() {
        return idRegistroTerrenoGabinete;
    }

    public String getResponsableRegistroTerreno() {
        return responsableRegistroTerreno;
    }

    public void setResponsableRegistroTerreno(String responsableRegistroTerreno) {
        this.responsableRegistroTerreno = responsableRegistroTerreno;
    }

    public String getFechaRegistroTerreno() {
        return fechaRegistroTerreno;
    }

    public void setFechaRegistroTerreno(String fechaRegistroTerreno) {
        this.fechaRegistroTerreno = fechaRegistroTerreno;
    }

    public String getFechaRegistroGabinete() {
        return fechaRegistroGabinete;
    }

    public void setFechaRegistroGabinete(String fechaRegistroGabinete) {
        this.fechaRegistroGabinete = fechaRegistroGabinete;
    }

    public String getResponsableRegistroGabinete() {
        return responsableRegistroGabinete;
    }

    public void setResponsableRegistroGabinete(String responsableRegistroGabinete) {
        this.responsableRegistroGabinete = responsableRegistroGabinete;
    }

    public String getNombreOrganismoMandante() {
        return responsableRegistroGabinete;
    }

    public void setNombreOrganismoMandante(String nombreOrganismoMandante) {
        this.responsableRegistroGabinete = nombreOrganismoMandante;
    }

    public RegistroFuentes getRegistroFuentesId() {
        return registroFuentesId;
    }

    public void setRegistroFuentesId(RegistroFuentes registroFuentesId) {
        this.registroFuentesId = registroFuentesId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Integer.hashCode returns the value itself, so id 7 hashes to 7 and a null id to 0.
        hash += (idRegistroTerrenoGabinete != null ? idRegistroTerrenoGabinete.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof RegistroTerrenoGabinete)) {
            return false;
        }
        RegistroTerrenoGabinete other = (RegistroTerrenoGabinete) object;
        // Ids are compared with Integer.equals. When both ids are null the condition is false and
        // the method returns true.
        if ((this.idRegistroTerrenoGabinete == null && other.idRegistroTerrenoGabinete != null) || (this.idRegistroTerrenoGabinete != null && !this.idRegistroTerrenoGabinete.equals(other.idRegistroTerrenoGabinete))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete[idRegistroTerrenoGabinete=" + idRegistroTerrenoGabinete + "]";
    }

    @PreRemove
    public void antesRemover() {
        // Also fires when a RegistroFuentes removal cascades here, so each cascaded row adds one
        // to the shared counter. The number is printed before the increment, e.g. 5 prints
        // "5preremove de ..." and leaves 6.
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
    }

    @PostLoad
    public void postLoad() {
        // Runs after the row's state has been loaded or refreshed from the database.
        System.out.println(this.getClass() + " cargado!");
    }

}
