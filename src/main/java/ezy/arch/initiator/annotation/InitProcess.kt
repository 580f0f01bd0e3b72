package ezy.arch.initiator.annotation

/** The processes a start-up task runs in. */
enum class InitProcess {
    /** The app's main process only. */
    MAIN,
    ALL
}
