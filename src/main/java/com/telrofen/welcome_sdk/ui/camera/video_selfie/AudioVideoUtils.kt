package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.Observable
import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.Track
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.mp4parser.muxer.tracks.AppendTrack
import java.io.File
import java.io.FileOutputStream

/**
 * The video selfie's media files: the parts recorded during the steps (selfie, voice consent,
 * document, ID front and back) are joined, in that order, into the video selfie that is uploaded.
 */
object AudioVideoUtils {

    private const val HANDLER_SOUND = "soun"
    private const val HANDLER_VIDEO = "vide"

    @JvmStatic
    fun isSound(track: Track): Boolean = track.handler == HANDLER_SOUND

    @JvmStatic
    fun isVideo(track: Track): Boolean = track.handler == HANDLER_VIDEO

    /** The recorded parts, in the order they are joined. */
    private fun recordedParts(repository: IncodeWelcomeRepository): List<String> = listOf(
        repository.getVsSelfiePath(),
        repository.getVsVoiceConsentSelfiePath(),
        repository.getVsDocumentPath(),
        repository.getVsIdFrontPath(),
        repository.getVsIdBackPath()
    )

    /**
     * Joins the recorded parts that exist into the video selfie file (video tracks after video
     * tracks, sound after sound) and emits that file. It fails when no part was recorded.
     */
    @JvmStatic
    fun concatVideos(repository: IncodeWelcomeRepository): Observable<File> = Observable.fromCallable {
        val movies = recordedParts(repository)
            .filter { File(it).exists() }
            .map { MovieCreator.build(it) }
        try {
            check(movies.isNotEmpty()) { "No video selfie part was recorded" }
            val videoTracks = movies.flatMap { movie -> movie.tracks.filter(VideoTrackFilter) }
            val soundTracks = movies.flatMap { movie -> movie.tracks.filter(IsSoundTrackFilter) }
            val result = Movie()
            if (videoTracks.isNotEmpty()) {
                result.addTrack(AppendTrack(*videoTracks.toTypedArray()))
            }
            if (soundTracks.isNotEmpty()) {
                result.addTrack(AppendTrack(*soundTracks.toTypedArray()))
            }
            val output = repository.getVideoSelfiePath()
            writeToMp4(output, result)
            File(output)
        } finally {
            movies.forEach { movie -> movie.tracks.forEach { it.close() } }
        }
    }

    /** Writes the movie as an MP4 file at the given path. */
    @JvmStatic
    fun writeToMp4(path: String, movie: Movie) {
        val container = DefaultMp4Builder().build(movie)
        FileOutputStream(path).use { stream -> container.writeContainer(stream.channel) }
    }

    /** Keeps a copy of the recorded audio in the directory under the given name. */
    @JvmStatic
    fun saveAudioToFile(audio: File, directory: File, name: String): File {
        val target = File(directory, name)
        audio.copyTo(target, overwrite = true)
        return target
    }

    /** Deletes what an earlier video selfie left: its parts, its audio and the joined video. */
    @JvmStatic
    fun clearFiles(repository: IncodeWelcomeRepository) {
        (recordedParts(repository) + repository.getVsAudioPath() + repository.getVideoSelfiePath())
            .forEach { File(it).delete() }
    }
}
