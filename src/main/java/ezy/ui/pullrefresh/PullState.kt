package ezy.ui.pullrefresh

/** Where a pull stands. */
enum class PullState {
    NORMAL, PULLING, READY, LOADING, FINISHED, FAILURE
}
