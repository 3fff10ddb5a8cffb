/*
 * Maps each row of REGISTRO_DATOS to an entity recording who was responsible for a source, plus
 * who handled the field (terreno) and desk (gabinete) stages and on which dates. It also holds a
 * many-to-one link to RegistroFuentes. Each named query other than findAll filters on a single
 * column, including equality filters on the two dates. equals and hashCode depend only on the
 * database-generated id. Callbacks log after a load, and before a removal they log and advance
 * Arqueo.cuentaDelete.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "REGISTRO_DATOS")
@NamedQueries({
    // Every query binds one parameter by the name after the colon. The date queries compare
    // against columns mapped as DATE, which carry no time of day.
    @NamedQuery(name = "RegistroDatos.findAll", query = "SELECT r FROM RegistroDatos r")
    , @NamedQuery(name = "RegistroDatos.findByIdRegistroDatos", query = "SELECT r FROM RegistroDatos r WHERE r.idRegistroDatos = :idRegistroDatos")
    , @NamedQuery(name = "RegistroDatos.findByResponsableFuente", query = "SELECT r FROM RegistroDatos r WHERE r.responsableFuente = :responsableFuente")
    , @NamedQuery(name = "RegistroDatos.findByResponsableRegistroTerreno", query = "SELECT r FROM RegistroDatos r WHERE r.responsableRegistroTerreno = :responsableRegistroTerreno")
    , @NamedQuery(name = "RegistroDatos.findByFechaRegistroTerreno", query = "SELECT r FROM RegistroDatos r WHERE r.fechaRegistroTerreno = :fechaRegistroTerreno")
    , @NamedQuery(name = "RegistroDatos.findByResponsableRegistroGabinete", query = "SELECT r FROM RegistroDatos r WHERE r.responsableRegistroGabinete = :responsableRegistroGabinete")
    , @NamedQuery(name = "RegistroDatos.findByFechaRegistroGabinete", query = "SELECT r FROM RegistroDatos r WHERE r.fechaRegistroGabinete = :fechaRegistroGabinete")})
public class RegistroDatos implements Serializable {
    private static final long serialVersionUID = 1L;
    // The database assigns this key on insert, so it is null before the first flush, and hashCode
    // changes once it is set.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_REGISTRO_DATOS")
    private Integer idRegistroDatos;
    @Column(name = "RESPONSABLE_FUENTE")
    private String responsableFuente;
    @Column(name = "RESPONSABLE_REGISTRO_TERRENO")
    private String responsableRegistroTerreno;
    // TemporalType.DATE stores only the calendar date. Any time of day in the Date passed in is
    // not kept in the column.
    @Column(name = "FECHA_REGISTRO_TERRENO")
    @Temporal(TemporalType.DATE)
    private Date fechaRegistroTerreno;
    @Column(name = "RESPONSABLE_REGISTRO_GABINETE")
    private String responsableRegistroGabinete;
    // Mapped the same way as the field date above: date only, nullable, and independent of the
    // terreno date.
    @Column(name = "FECHA_REGISTRO_GABINETE")
    @Temporal(TemporalType.DATE)
    private Date fechaRegistroGabinete;
    // Joins on the same REGISTRO_FUENTES_ID to ID_REGISTRO_FUENTES pair as OtrasIntervenciones.
    // Both entities can therefore reference one RegistroFuentes row, which is eagerly fetched by
    // default.
    @JoinColumn(name = "REGISTRO_FUENTES_ID", referencedColumnName = "ID_REGISTRO_FUENTES")
    @ManyToOne
    private RegistroFuentes registroFuentesId;

    public RegistroDatos() {
    }

    // Fills only the key, and that is all equals compares.
    public RegistroDatos(Integer idRegistroDatos) {
        this.idRegistroDatos = idRegistroDatos;
    }

    public Integer getIdRegistroDatos() {
        return idRegistroDatos;
    }

    public void setIdRegistroDatos(Integer idRegistroDatos) {
        this.idRegistroDatos = idRegistroDatos;
    }

    public String getResponsableFuente() {
        return responsableFuente;
    }

    public void setResponsableFuente(String responsableFuente) {
        this.responsableFuente = responsableFuente;
    }

    public String getResponsableRegistroTerreno() {
        return responsableRegistroTerreno;
    }

    public void setResponsableRegistroTerreno(String responsableRegistroTerreno) {
        this.responsableRegistroTerreno = responsableRegistroTerreno;
    }

    // Returns the held Date reference itself, so calling setTime on the result changes this
    // entity's field.
    public Date getFechaRegistroTerreno() {
        return fechaRegistroTerreno;
    }

    public void setFechaRegistroTerreno(Date fechaRegistroTerreno) {
        this.fechaRegistroTerreno = fechaRegistroTerreno;
    }

    public String getResponsableRegistroGabinete() {
        return responsableRegistroGabinete;
    }

    public void setResponsableRegistroGabinete(String responsableRegistroGabinete) {
        this.responsableRegistroGabinete = responsableRegistroGabinete;
    }

    // Like the terreno getter, this hands back the stored Date object, not a copy.
    public Date getFechaRegistroGabinete() {
        return fechaRegistroGabinete;
    }

    public void setFechaRegistroGabinete(Date fechaRegistroGabinete) {
        this.fechaRegistroGabinete = fechaRegistroGabinete;
    }

    public RegistroFuentes getRegistroFuentesId() {
        return registroFuentesId;
    }

    // Storing null here makes REGISTRO_FUENTES_ID null when the row is written.
    public void setRegistroFuentesId(RegistroFuentes registroFuentesId) {
        this.registroFuentesId = registroFuentesId;
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0, and key 21 hashes to 21.
        int hash = 0;
        hash += (idRegistroDatos != null ? idRegistroDatos.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof RegistroDatos)) {
            return false;
        }
        RegistroDatos other = (RegistroDatos) object;
        // Two set ids must be equal. One null id against a set one fails, but two null ids pass,
        // so unsaved instances compare equal.
        if ((this.idRegistroDatos == null && other.idRegistroDatos != null) 
                || (this.idRegistroDatos != null && !this.idRegistroDatos.equals(other.idRegistroDatos))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.RegistroDatos[idRegistroDatos=" + idRegistroDatos + "]";
    }
    
    // Prints the counter value before the post-increment, so successive removals across these
    // entities print successive numbers.
    @PreRemove
    public void antesRemover() {
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
    }
    
    // Fires after the provider has populated this instance, and only prints the class name.
    @PostLoad
    public void postLoad() {
        System.out.println(this.getClass() + " cargado!");
    }

    
}
