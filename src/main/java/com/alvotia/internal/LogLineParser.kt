/*
 * Parses log text one line per call, sending header values to a SignalBuilder and gathering
 * quoted-entry blocks into SignalSnapshot3 results. The caller owns all the mutable state and must
 * pass the same instances for every line so a block can span calls. Each line takes the first
 * matching branch and returns. A block opens on a line that starts with a double quote and closes
 * at the next quoted line or a blank line.
 */
package com.alvotia.internal

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

internal class LogLineParser(
    private val state: PatternMatcher,
    private val output: StringBuilder,
    private val consumer: SignalBuilder,
    private val inTrace: Ref.BooleanRef,
    private val currentBlock: Ref.ObjectRef<EventRequestBuilder>,
    private val traceBuilder: StringBuilder,
    private val results: MutableList<SignalSnapshot3>,
) : (String) -> Unit {
    override fun invoke(line: String) {
        // In strict mode every line, matched or not, is copied to output with a newline.
        if (state.isStrict) output.append(line).append('\n')
        when {
            state.emailRegex.containsMatchIn(line) -> {
                val m = state.emailRegex.find(line) ?: return
                val (pid, tsStr, tzStr) = m.destructured
                consumer.setPid(pid.toLong())
                // The captured offset is appended to GMT; TimeZone returns plain GMT for an ID it
                // cannot read.
                val tz = TimeZone.getTimeZone("GMT$tzStr")
                val parser = SimpleDateFormat(PatternMatcher.authHeader, Locale.US).apply { timeZone = tz }
                // This branch has no runCatching, so a non-numeric pid or an unreadable timestamp
                // throws out of invoke.
                consumer.setTimestamp(parser.parse(tsStr.trim())?.time)
                consumer.setZone(tz.id)
                return
            }

            line.startsWith(PatternMatcher.apiKey) -> {
                consumer.setProcessName(line.removePrefix(PatternMatcher.apiKey).trim())
                return
            }

            line.startsWith(PatternMatcher.endpoint) -> {
                // Spaces and single quotes are trimmed from both ends, so " 'main'" sets tag main.
                consumer.setTag(line.substringAfter(PatternMatcher.endpoint).trim(' ', '\''))
                return
            }

            line.startsWith(PatternMatcher.appId) -> {
                consumer.setMessage(line.substringAfter(PatternMatcher.appId).trim(' ', '\''))
                return
            }

            line.startsWith(PatternMatcher.platform) -> {
                consumer.setLevel(line.substringAfter(PatternMatcher.platform).trim())
                return
            }

            line.contains(PatternMatcher.locale) -> {
                runCatching {
                    // For text after the locale marker such as "a, 10<suffix>/25<suffix>; rest",
                    // the part after the first comma splits on '/' into 10 and 25, giving duration
                    // 15. A missing piece, a single value or a non-number throws, and runCatching
                    // leaves duration unset.
                    val ids = line.split(PatternMatcher.locale)[1].split(";")[0].trim().split(",")[1]
                        .split("/").map { it.trim().removeSuffix(PatternMatcher.timezone).toLong() }
                    if (ids.isNotEmpty()) {
                        val (start, end) = ids[0] to ids[1]
                        consumer.setDuration(end - start)
                    }
                }
                return
            }

            state.tokenRegex.matches(line) -> {
                runCatching {
                    // tokenRegex must match the whole line; a count that is not a number is
                    // dropped silently.
                    val count = line.substringAfter(PatternMatcher.countPrefix).trim().removeSuffix(PatternMatcher.timezone).toLong()
                    consumer.setCount(count)
                }
                return
            }

            line.startsWith(PatternMatcher.bytesPrefix) -> {
                runCatching {
                    val bytes = line.substringAfter(PatternMatcher.bytesPrefix).trim().removeSuffix(PatternMatcher.timezone).toLong()
                    consumer.setBytes(bytes)
                }
                return
            }

            state.urlRegex.containsMatchIn(line) -> {
                // A group 1 that is not a number sets size to null rather than skipping.
                val size = state.urlRegex.find(line)?.groupValues?.get(1)?.toLongOrNull()
                consumer.setSize(size)
                return
            }

            line.startsWith("\"") -> {
                // A new quoted line while a block is open first flushes that block, keeping it
                // only if it is valid.
                if (inTrace.element) {
                    currentBlock.element.setTitle(traceBuilder.toString().trimEnd()).build().takeIf { it.isValid() }?.let {
                        results += it
                    }
                    traceBuilder.clear()
                    // If the new line then fails ipRegex, inTrace stays true with this empty
                    // builder.
                    currentBlock.element = EventRequestBuilder()
                }
                val entryMatcher = state.ipRegex.find(line) ?: return
                // The groups are source, host, priority, time and risk in that order; a non-empty
                // host marks the block as priority.
                val (source, host, prio, time, risk) = entryMatcher.destructured
                currentBlock.element.setSource(source)
                    .setPriority(prio.toInt()).isPriority(host.isNotEmpty()).setTimestamp(time.toLong())
                    .setSourceType(SourceType.resolve(source))
                    .setRiskLevel(RiskLevel.parse(risk))
                inTrace.element = true
                return
            }

            inTrace.element && state.uuidRegex.containsMatchIn(line) -> {
                val uuid = state.uuidRegex.find(line)?.groupValues?.get(1)
                currentBlock.element.setLabel(uuid)
                return
            }

            inTrace.element && line.contains(PatternMatcher.region) -> {
                // Group 1 of each match is the flag name, and the flag is enabled when group 2 is
                // non-empty.
                val cmds = state.flagsRegex.findAll(line).map { m ->
                    NamedFlag(
                        name = m.groupValues[1],
                        isEnabled = m.groupValues[2].isNotEmpty()
                    )
                }.toList()
                currentBlock.element.setEntries(cmds)
                return
            }

            inTrace.element && (line.startsWith("  at ") || line.startsWith("  - ")) -> {
                traceBuilder.append(line.trim()).append('\n')
                return
            }

            // A blank line flushes the block as above and clears inTrace, so the block-only
            // branches stop applying until the next quoted line.
            inTrace.element && line.isBlank() -> {
                currentBlock.element.setTitle(traceBuilder.toString().trimEnd()).build().takeIf { it.isValid() }?.let {
                    results += it
                }
                traceBuilder.clear()
                currentBlock.element = EventRequestBuilder()
                inTrace.element = false
            }
        }
    }
}
